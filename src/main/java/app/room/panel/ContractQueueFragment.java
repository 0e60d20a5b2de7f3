/*
 * Queues contract pairs of users and shows them one at a time as a banner with an SVGA animation.
 * A type-0 MicEvent looks up the best-priced contract for the user on the mic, drops it if the
 * same pair is already in contracts, then adds it to both contracts and queue. processQueue and
 * the idle flag let only one banner run at a time; each banner ends after 2.5 seconds and pulls
 * the next one. Each accepted contract also schedules its own removal from contracts after two
 * minutes, and unregisterBus cancels those pending removals.
 */
package app.room.panel;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.lantaren.activity.RoomActivity;
import com.lorvovex.voicefun.lantaren.bean.RoomContractInfo;

import androidx.annotation.NonNull;

import app.binding.RoomContractEffectBinding;
import app.event.MicEvent;
import app.manager.RoomUserManager;
import app.util2.EventBusHelper;
import app.util2.ImageUtils;
import app.util2.PathUtils;
import app.util2.SvgaUtils;

import fragment.BaseFragment;

import image.ImageUrlUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContractQueueFragment extends BaseFragment<RoomActivity, RoomContractEffectBinding> {
    /**
     * Contracts accepted in the last two minutes, used only for duplicate checks; this is a
     * separate list from queue, so an entry stays here after it has been shown.
     */
    public List<RoomContractInfo> contracts = new ArrayList();
    /**
     * Expiry runnables still waiting on handler, kept so unregisterBus can cancel them; each one
     * removes itself from this list when it runs.
     */
    public List<Runnable> pendingRemovals = new ArrayList();
    private List<RoomContractInfo> queue = new ArrayList();
    /**
     * True when no banner is on screen; only then may processQueue take the next item.
     */
    private boolean idle = true;
    public Handler handler = new Handler();

    // The same pair of users counts as a duplicate in either direction.
    private boolean isDuplicate(RoomContractInfo roomContractInfo) {
        for (RoomContractInfo info : this.contracts) {
            // Comparison uses the equals methods of the user objects. A to B and B to A both match
            // an existing A to B entry.
            if ((info.getUserInfo().equals(roomContractInfo.getUserInfo()) && info.getToUser().equals(roomContractInfo.getToUser())) || (info.getUserInfo().equals(roomContractInfo.getToUser()) && info.getToUser().equals(roomContractInfo.getUserInfo()))) {
                return true;
            }
        }
        return false;
    }

    private void processQueue() {
        // An empty queue re-arms idle, so the next enqueue starts showing at once.
        if (this.queue.size() == 0) {
            this.idle = true;
            return;
        }
        // While a banner is showing this does nothing; the queued item waits for the delayed
        // runnable in showContract to call back in.
        if (this.idle) {
            this.idle = false;
            showContract(this.queue.remove(0));
        }
    }

    private void showContract(RoomContractInfo roomContractInfo) {
        // The animation file is looked up in the goods directory by the contract's trigger
        // resource name.
        SvgaUtils.playSvgaFile(this.viewHolder.animView, new File(PathUtils.getGoodsDir(), roomContractInfo.getContractInfo().getTriggerResource()));
        this.viewHolder.rlDesc.setVisibility(View.VISIBLE);
        ImageUtils.displayObjectCtxDefault(getActivity(), this.viewHolder.ivUserHead, ImageUrlUtils.resolve(roomContractInfo.getUserInfo().getHeadPic()));
        this.viewHolder.tvUserName.setText(roomContractInfo.getUserInfo().getNickName());
        ImageUtils.displayObjectCtxDefault(getActivity(), this.viewHolder.ivToUserHead, ImageUrlUtils.resolve(roomContractInfo.getToUser().getHeadPic()));
        this.viewHolder.tvToUserName.setText(roomContractInfo.getToUser().getNickName());
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The view may already be gone when this fires two and a half seconds later; in
                // that case it returns, and idle stays false.
                if (ContractQueueFragment.this.viewHolder.rlDesc == null) {
                    return;
                }
                ContractQueueFragment.this.viewHolder.rlDesc.setVisibility(View.GONE);
                ContractQueueFragment.this.idle = true;
                // Chains to the next queued contract. With three queued, they show at 0, 2.5 and 5
                // seconds.
                ContractQueueFragment.this.processQueue();
            }
        }, 2500L);
    }

    @Override
    public void loadData() {
        EventBusHelper.register(this);
    }

    @Override
    public void unregisterBus() {
        super.unregisterBus();
        Iterator<Runnable> it = this.pendingRemovals.iterator();
        while (it.hasNext()) {
            // Removing these callbacks keeps the expiry runnables from running after the bus is
            // unregistered.
            this.handler.removeCallbacks(it.next());
        }
        this.pendingRemovals.clear();
    }

    @Override
    public RoomContractEffectBinding createView(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return RoomContractEffectBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicEvent micEvent) {
        final RoomContractInfo bestPricedContract;
        UserInfo micUser;
        // All four checks must pass in this order: event type 0, a user on the mic, a contract
        // found for that user, and no active duplicate. Otherwise the event is ignored.
        if (micEvent.type == 0 && (micUser = micEvent.micInfo.getMicUser()) != null && (bestPricedContract = RoomUserManager.getInstance().getBestPricedContract(micUser.getUserId())) != null && !isDuplicate(bestPricedContract)) {
            this.contracts.add(bestPricedContract);
            this.queue.add(bestPricedContract);
            // Called after adding to queue, so an idle panel shows this contract at once.
            processQueue();
            // Forget the contract after two minutes so the pair can be shown again.
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    ContractQueueFragment.this.contracts.remove(bestPricedContract);
                    // Inside the runnable, this is the runnable itself, so it removes its own
                    // entry from the tracking list.
                    ContractQueueFragment.this.pendingRemovals.remove(this);
                }
            };
            this.pendingRemovals.add(runnable);
            this.handler.postDelayed(runnable, 120000L);
        }
    }
}

/*
 * Shows a CP count in a dialog and picks a label and background by comparing the count with
 * thresholds from the global item's CP limit array; the confirm button dismisses it.
 */
package popup2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvovex.voicefun.R;

import androidx.annotation.NonNull;

import app.binding.DialogCpNumBinding;
import app.config2.StaticResourceManager;
import app.dialog3.BaseDialog;
import app.util2.AppUtils;
import app.util2.NumberUtils;
import app.util2.ViewClicks;

import io.reactivex.functions.Consumer;

public class CpNumDialog extends BaseDialog<DialogCpNumBinding> implements Consumer<View> {

    public CpNumDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void accept(View view) throws Exception {
        if (view.getId() == R.id.tv_confirm) {
            dismiss();
        }
    }

    @Override
    public void bindEvents() {
        ViewClicks.clicks(binding.confirm, this);
    }

    @Override
    public DialogCpNumBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return DialogCpNumBinding.inflate(inflater, parent, false);
    }

    /**
     * Index 0 gives the soul-mate threshold and index 4 the high-background threshold. With
     * thresholds of 100 at index 0 and 5000 at index 4: 50 shows the normal label and background,
     * 300 shows soul-mate with the normal background, and 5000 shows soul-mate with the high
     * background. A null or empty array always gives the normal case, and an array with fewer than
     * five entries never reaches the high background.
     */
    public void setCpNum(int cpNum) {
        int[] cpLevels = StaticResourceManager.getInstance().getGlobalItem().getCpLimit();
        if (cpLevels != null && cpLevels.length > 0 && cpNum >= cpLevels[0]) {
            binding.cpState.setText(AppUtils.getString3(R.string.soul_mate));
            if (cpLevels.length >= 5 && cpNum >= cpLevels[4]) {
                binding.background.setImageResource(R.mipmap.bg_cp_num_dialog_high);
            } else {
                binding.background.setImageResource(R.mipmap.bg_cp_num_dialog_normal);
            }
        } else {
            binding.background.setImageResource(R.mipmap.bg_cp_num_dialog_normal);
            binding.cpState.setText(AppUtils.getString3(R.string.normal_cp));
        }
        binding.cpNum.setText(NumberUtils.format(cpNum, 0));
    }
}

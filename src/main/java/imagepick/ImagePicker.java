/*
 * Hands out mipmap resource ids from three fixed groups so that picks from one group don't repeat
 * until that group is used up. Each next* method lazily copies its array into a mutable list,
 * removes a random element and returns it. When the list is empty, the next call refills it from
 * the array. The three pools are separate state on the single eager instance, so drawing invite
 * images never touches the room or failed pools.
 */
package imagepick;

import com.lorvovex.voicefun.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class ImagePicker
{
    private static final ImagePicker instance = new ImagePicker();

    private static final Integer[] roomImages = {
            R.mipmap.ic_mx_join_room_1,
            R.mipmap.ic_mx_join_room_2,
            R.mipmap.ic_mx_join_room_3,
            R.mipmap.ic_mx_join_room_4,
            R.mipmap.ic_mx_join_room_5,
            R.mipmap.ic_mx_join_room_6,
            R.mipmap.ic_mx_join_room_7,
            R.mipmap.ic_mx_join_room_8,
            R.mipmap.ic_mx_join_room_9
    };

    private static final Integer[] inviteImages = {
            R.mipmap.ic_invite_mx_1,
            R.mipmap.ic_invite_mx_2,
            R.mipmap.ic_invite_mx_3,
            R.mipmap.ic_invite_mx_4,
            R.mipmap.ic_invite_mx_5,
            R.mipmap.ic_invite_mx_6,
            R.mipmap.ic_invite_mx_7,
            R.mipmap.ic_invite_mx_8,
            R.mipmap.ic_invite_mx_9,
            R.mipmap.ic_invite_mx_10,
            R.mipmap.ic_invite_mx_11
    };

    private static final Integer[] inviteFailedImages = {
            R.mipmap.ic_invite_mx_failed_1,
            R.mipmap.ic_invite_mx_failed_2,
            R.mipmap.ic_invite_mx_failed_3,
            R.mipmap.ic_invite_mx_failed_4,
            R.mipmap.ic_invite_mx_failed_5,
            R.mipmap.ic_invite_mx_failed_6,
            R.mipmap.ic_invite_mx_failed_7,
            R.mipmap.ic_invite_mx_failed_8,
            R.mipmap.ic_invite_mx_failed_9,
            R.mipmap.ic_invite_mx_failed_10,
            R.mipmap.ic_invite_mx_failed_11
    };

    /**
     * Ids still unused in the current cycle; each is null until its method first runs. Example:
     * roomPool starts with 9 ids, holds 8 after one call, and is rebuilt with all 9 on the tenth
     * call.
     */
    private List<Integer> roomPool, invitePool, failedPool;

    private ImagePicker()
    {
    }

    public static ImagePicker getInstance()
    {
        return instance;
    }

    public Integer nextFailedImage()
    {
        if (null == failedPool || failedPool.size() == 0)
        {
            failedPool = new ArrayList<>(Arrays.asList(inviteFailedImages));
        }
        // nextInt(size) yields 0..size-1, so the refill above is what keeps the bound positive.
        // remove(int) then takes the id out so it can't come up again this cycle.
        int index = new Random().nextInt(failedPool.size());
        return failedPool.remove(index);
    }

    public Integer nextInviteImage()
    {
        if (null == invitePool || invitePool.size() == 0)
        {
            invitePool = new ArrayList<>(Arrays.asList(inviteImages));
        }
        int index = new Random().nextInt(invitePool.size());
        return invitePool.remove(index);
    }

    public Integer nextRoomImage()
    {
        if (null == roomPool || roomPool.size() == 0)
        {
            roomPool = new ArrayList<>(Arrays.asList(roomImages));
        }
        int index = new Random().nextInt(roomPool.size());
        return roomPool.remove(index);
    }
}

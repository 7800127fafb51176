package provider;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.lorleno.sports.launcher.entity.LiveRoomParams;

import chatroom.AnchorApplyController;
import chatroom.MessageRemoveCallback;

/**
 * The anchor-application service as a match chat room uses it (route "/LIVE/AnchorApplyProvider"):
 * it creates the room's admin controller.
 */
public interface AnchorApplyService extends IProvider {
    AnchorApplyController create(FragmentActivity activity, LifecycleOwner owner, LiveRoomParams roomParams,
                                 MessageRemoveCallback callback);
}

package provider;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.lorleno.sports.R;
import com.lorleno.sports.baselib.data.live.ChatMsgBody;

/** A live-chat event row (view type 1): the event's text on one line. */
public class LiveChatEvent extends BaseItemProvider<ChatMsgBody, BaseViewHolder> {

    @Override
    public int viewType() {
        return 1;
    }

    @Override
    public int layout() {
        return R.layout.chat_event_item;
    }

    @Override
    public void convert(BaseViewHolder helper, ChatMsgBody data, int position) {
        helper.setText(R.id.tv_name, data == null ? "" : data.getContent());
    }
}

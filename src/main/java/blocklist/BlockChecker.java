package blocklist;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import callback.Callbacks;

/**
 * Tells whether a chat room message's sender is blocked in that room. The app keeps no block
 * list of its own yet (the ChatBlackBean table is empty), so the set starts empty.
 */
public class BlockChecker {

    private static final Set<String> BLOCKED = Collections.synchronizedSet(new HashSet<>());

    public static void check(String account, String sessionId, Callbacks.ValueCallback<Boolean> callback) {
        callback.onSuccess(BLOCKED.contains(sessionId + "/" + account));
    }
}

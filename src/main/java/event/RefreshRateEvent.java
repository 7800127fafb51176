package event;

/**
 * The tick that AppRefreshManager posts on its refresh keys (KEY_REFRESH_RATE_5S ... 300S,
 * KEY_TimeToRefreshScoreData...): the screens listening on a key reload their data.
 */
public class RefreshRateEvent {
}

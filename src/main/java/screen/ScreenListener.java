package screen;

/**
 * 监听手机屏幕开/关状态的回调接口
 */
public interface ScreenListener {

	/**
	 * Each callback runs once per matching broadcast.
	 */
	void onScreenOn(); // 屏幕亮

    void onScreenOff(); // 屏幕灭屏

    void onUserPresent(); // 解锁
	
}

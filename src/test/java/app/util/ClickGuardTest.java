package app.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ClickGuardTest {

    @Test
    public void secondTapWithinTheWindowIsFastAndEachTapRestartsIt() throws Exception {
        ClickGuard.isFastClick();
        Thread.sleep(650);
        assertFalse(ClickGuard.isFastClick());
        assertTrue(ClickGuard.isFastClick());
    }
}

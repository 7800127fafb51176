package login;

import com.lorleno.sports.common.manager.UserManager;

import router.ArouterHelper;

/**
 * Checks before pages that need a signed-in user. checkLogin and check open the login page when
 * nobody is signed in. The personal page shows every content tab.
 */
public class LoginChecker {

    public static boolean isLoggedIn() {
        return UserManager.isLogin();
    }

    /** True when signed in; otherwise opens the login page and returns false. */
    public static boolean checkLogin() {
        if (isLoggedIn()) {
            return true;
        }
        ArouterHelper.getInstance().build("/USER/LoginRegisterActivity").navigation();
        return false;
    }

    public static boolean check() {
        return checkLogin();
    }

    public static boolean canOpenProfile() {
        return checkLogin();
    }

    /** The signed-in user's own details have been loaded. */
    public static boolean isProfileReady() {
        return UserManager.getUserInfo() != null;
    }

    public static boolean isVerified() {
        return isProfileReady();
    }

    public static boolean canShowInfoTab() {
        return true;
    }

    public static boolean canShowCommunityTab() {
        return true;
    }

    public static boolean canShowVideoTab() {
        return true;
    }

    public static boolean canShowMaterialTab() {
        return true;
    }

    public static boolean canShowAnchorTab() {
        return true;
    }
}

/*
 * Tracks the chosen downloadable skin and the day/night mode. The chosen skin lives in currentSkin
 * and is also saved as JSON in MMKV; saveSkin leads to loadSkin, which applies the file if it is
 * on disk at the recorded length, or else downloads it. After a good download the length and URL
 * are recorded and loadSkin runs again to apply it. The mode code is kept in SpUtils, and
 * applyThemeMode uses it to pick either the bundled default skin or the default theme. Path checks
 * keep skin files inside the app's external "skin" folder.
 */
package app.skin;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.baselib.utils.ResourceUtils;

import app.service.SkinService;

import app.core.prefs.JsonUtils2;
import app.core.prefs.MmkvUtils;
import app.core.prefs.SpUtils;
import app.download.DownloadProgress;
import app.http.DownloadCallback;
import callback.HttpCallback;
import logging.Logger;
import skinmanager.SkinLoader;
import app.skinstate.SkinStore;
import toast.ToastUtils;

import java.io.File;
import java.io.IOException;

public class SkinManager {
    public final String skinInfoKey = "SKININFO";
    public static String MODE_KEY = "KEY_SKIN_MODE_TYPE";
    private final String skinUrlKey = "KEY_SKIN_URL";
    private static SkinManager instance;
    private SkinInfo currentSkin;
    /**
     * Set when a download starts and cleared in both the success and failure callbacks, so at most
     * one download runs through downloadSkin at a time.
     */
    private boolean downloading;
    private final SkinService downloader = new SkinService();
    /**
     * Name of the bundled skin; isDefaultSkin compares it with the name SkinStore holds.
     */
    private String defaultSkinFile = "SkinDark-debug.apk";

    public static synchronized SkinManager getInstance() {
        if (instance == null) {
            instance = new SkinManager();
        }
        return instance;
    }

    public void setSkinMode(SkinMode skinMode) {
        SpUtils.put(MODE_KEY, skinMode.getCode());
    }

    /**
     * Changes only the saved copy, not currentSkin; does nothing when no skin has been saved.
     */
    public void setSkinOpen(boolean isOpen) {
        SkinInfo skinInfo = getSavedSkinInfo();
        if (skinInfo == null)
            return;
        skinInfo.isOpen = isOpen;
        MmkvUtils.putString(skinInfoKey, JsonUtils2.toJson(skinInfo));
    }

    /**
     * currentSkin is replaced even on the early return; the return skips saving and loading when
     * the same skin id is already saved and open, so choosing the active skin again does not
     * download it again.
     */
    public void saveSkin(SkinInfo skinInfo) {
        skinInfo.isOpen = true;
        this.currentSkin = skinInfo;
        SkinInfo saved = getSavedSkinInfo();
        if (saved != null && saved.skinId == skinInfo.skinId) {
            if (saved.isOpen) {
                return;
            }
        }
        MmkvUtils.putString(skinInfoKey, JsonUtils2.toJson(skinInfo));
        loadSkin(false);
    }

    /**
     * Clears the icon type, marks the skin closed in memory and in storage (writing only if it was
     * open), then restores the default theme.
     */
    public void disableSkin() {
        MmkvUtils.putInt("switchIconType", 0);
        SkinInfo skinInfo = getSavedSkinInfo();
        if (this.currentSkin != null) this.currentSkin.isOpen = false;
        if (skinInfo != null && skinInfo.isOpen) {
            skinInfo.isOpen = false;
            MmkvUtils.putString(skinInfoKey, JsonUtils2.toJson(skinInfo));
        }
        SkinLoader.getInstance().restoreDefaultTheme();
    }

    public void loadSkin(boolean showProgress) {
        if (isSkinDownloaded()) {
            applyCurrentSkin();
        } else {
            downloadSkin(showProgress);
        }
    }

    /**
     * Loads the saved open skin by file name without checking that the file is downloaded.
     */
    public void restoreSkin() {
        SkinInfo saved = getSavedSkinInfo();
        if (saved != null && saved.isOpen) {
            this.currentSkin = saved;
            SkinLoader.getInstance().loadSkin(getSkinFileName(), null, Integer.MAX_VALUE);
        }
    }

    /**
     * DAY restores the default theme, NIGHT loads the bundled default skin, and SYSTEM follows the
     * device night flag; any other mode returns with no change.
     */
    public void applyThemeMode(Context context) {
        SkinMode mode = getSkinMode();
        switch (mode) {
            case DAY:
                break;
            case NIGHT:
                SkinManager.getInstance().loadDefaultSkin();
                return;
            case SYSTEM:
                if (isSystemNightMode(context)) {
                    SkinManager.getInstance().loadDefaultSkin();
                    return;
                }
                break;
            default:
                return;
        }
        SkinLoader.getInstance().restoreDefaultTheme();
    }

    public String getSkinName() {
        return this.currentSkin == null ? "" : this.currentSkin.skinName;
    }

    /**
     * For skin name "dark" this gives "<external files>/skin/dark/dark.skin"; with a current skin
     * it returns "" if the folder is empty or the file would fall outside it.
     */
    public String getSkinFilePath() {
        try {
            String dir = getSkinDir();
            String fileName = getSkinFileName();
            if (this.currentSkin != null) {
                if (TextUtils.isEmpty(dir) || !isInsideDir(new File(dir), new File(dir, fileName))) {
                    return "";
                }
            }
            return dir + "/" + fileName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getSkinSizeKey() {
        try {
            if (this.currentSkin == null)
                return "";
            // Key under which the expected file length is stored, e.g. name "dark", id 7, type "1"
            // gives "dark71".
            return currentSkin.skinName + currentSkin.skinId + currentSkin.skinType;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Creates the per-skin folder on demand; a name such as "../x" resolves outside the skin root
     * and yields "".
     */
    public String getSkinDir() {
        try {
            if (this.currentSkin == null)
                return "";

            File skinRoot = ResourceUtils.getContext().getExternalFilesDir("skin");
            File saveFile = new File(skinRoot, currentSkin.skinName);
            if (!isInsideDir(skinRoot, saveFile)) {
                return "";
            }
            if (!saveFile.exists()) {
                saveFile.mkdirs();
            }
            return saveFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Canonical paths resolve ".." and symlinks; adding the separator stops "/skin2" from counting
     * as inside "/skin", and the folder itself counts as outside.
     */
    private static boolean isInsideDir(File baseDir, File target) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        return targetPath.startsWith(basePath + File.separator);
    }

    private void downloadSkin(boolean showProgress) {
        if (this.currentSkin == null)
            return;
        if (this.downloading) {
            if (showProgress) {
                ToastUtils.show("皮肤包正在下载中");
            }
            return;
        }
        this.downloading = true;
        // The skin and size key are captured now so the callbacks record results for the skin
        // being downloaded, even if currentSkin changes in the meantime.
        final SkinInfo skin = this.currentSkin;
        final String sizeKey = getSkinSizeKey();
        String savePath = getSkinFilePath();
        File saveFile = new File(savePath);
        // A stale or partial file is removed before the new download.
        if (saveFile.exists())
            saveFile.delete();

        this.downloader.download(this.currentSkin.skinUrl, savePath, new DownloadCallback<String>(null) {
            // Set only when progress reports 100 percent; if that never happens it stays 0 and the
            // size check below fails.
            long contentLen = 0;

            @Override
            public void onProgress(DownloadProgress progress) {
                if (progress != null && progress.getPercent() == 100)
                    contentLen = progress.getTotalLength();
            }

            @Override
            public void onSuccess(String filePath) {
                downloading = false;
                if (TextUtils.isEmpty(filePath)) {
                    return;
                }
                if (saveFile.exists()) {
                    long fileLen = saveFile.length();
                    // The file must exceed 100 KiB (102400 bytes) and match the total length the
                    // server reported; otherwise nothing is recorded, isSkinDownloaded stays
                    // false, and the next loadSkin downloads again.
                    if (fileLen > 100 * 1024 && fileLen == this.contentLen) {
                        MmkvUtils.putLong(sizeKey, fileLen);
                        // The URL is saved per skin name so isSkinDownloaded can spot a skin whose
                        // URL has changed.
                        MmkvUtils.putString(skinUrlKey + skin.skinName, skin.skinUrl);
                        // The skin chosen meanwhile, if another, is downloaded now.
                        loadSkin(false);
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                downloading = false;
            }
        });
    }

    private void applyCurrentSkin() {
        // Skips reloading when SkinStore already holds this skin file.
        if (SkinStore.getInstance().getSkinName().equals(getSkinFileName())) {
            return;
        }
        // Integer.MAX_VALUE selects the SkinPathResolver source
        SkinLoader.getInstance().loadSkin(getSkinFileName(), null, Integer.MAX_VALUE);
        // The skin type string is saved as the icon type through NumberUtils.toInt.
        MmkvUtils.putInt("switchIconType", NumberUtils.toInt(currentSkin.skinType));
    }

    /**
     * Returns null when nothing is saved; otherwise a fresh copy parsed from JSON, separate from
     * currentSkin.
     */
    public SkinInfo getSavedSkinInfo() {
        String savedJson = MmkvUtils.getString(skinInfoKey);
        if (TextUtils.isEmpty(savedJson))
            return null;

        return JsonUtils2.fromJson(savedJson, SkinInfo.class);
    }

    public String getSkinFileName() {
        return this.currentSkin == null ? "" : currentSkin.skinName + ".skin";
    }

    public SkinMode getSkinMode() {
        int savedDefaultId = getSavedSkinModeCode();
        return SkinMode.Companion.fromCode(savedDefaultId);
    }

    public boolean isNightMode() {
        return getSkinMode() == SkinMode.NIGHT;
    }

    public int getSavedSkinModeCode() {
        int defaultValue = SkinMode.DAY.getCode();
        // Falls back to the DAY code when no mode has been saved.
        return SpUtils.getInt(MODE_KEY, defaultValue);
    }

    /**
     * False when the recorded URL differs from the current one; true only if a recorded length
     * above 0 equals the file length, e.g. recorded 204800 with a 204800-byte file. Exceptions
     * give false.
     */
    public boolean isSkinDownloaded() {
        try {
            if (this.currentSkin == null)
                return false;
            String oldUrl = MmkvUtils.getString(skinUrlKey + currentSkin.skinName, "");
            if (!TextUtils.isEmpty(oldUrl) && !oldUrl.equals(currentSkin.skinUrl)) {
                return false;
            } else {
                long contentLen = MmkvUtils.getLong(getSkinSizeKey(), 0L);
                if (contentLen > 0) {
                    String skinPath = getSkinFilePath();
                    File skinFile = new File(skinPath);
                    if (skinFile.exists()) {
                        return skinFile.length() == contentLen;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void getSkinList(HttpCallback httpCallback) {
        downloader.fetchSkinList(httpCallback);
    }


    public boolean isDefaultSkin() {
        return defaultSkinFile.equals(SkinStore.getInstance().getSkinName());
    }


    public boolean isSkinTypeTwo() {
        return this.currentSkin == null ? false : "2".equals(this.currentSkin.skinType);

    }

    public boolean isSkinTypeOne() {
        return this.currentSkin == null ? false : "1".equals(this.currentSkin.skinType);
    }

    public boolean isSkinEnabled() {
        return this.currentSkin == null ? false : this.currentSkin.showName.contains("") && this.currentSkin.isOpen;
    }

    public boolean isSystemNightMode(Context context) {
        // Masks uiMode down to its night bits before comparing with UI_MODE_NIGHT_YES.
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightMode == Configuration.UI_MODE_NIGHT_YES;
    }

    public void loadDefaultSkin() {
        // 检查当前是否已经是默认皮肤
        if (this.isDefaultSkin()) {
            return;
        }

        // 调用 SkinLoader 加载默认皮肤
        SkinLoader.getInstance().loadSkin(defaultSkinFile, new SkinLoader.LoadListener() {
            @Override
            public void onStart() {
                Logger.d("");
            }

            @Override
            public void onSuccess() {
                Logger.d("");
            }

            @Override
            public void onFailed(String errorMessage) {
                Logger.d("" + errorMessage);
            }
        }, 0);
    }
}

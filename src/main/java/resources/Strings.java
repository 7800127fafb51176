package resources;

import com.lorleno.sports.R;

/**
 * String ids: each field is the R field of the same name.
 */
public final class Strings {

    private Strings() {
    }

    public static final int coverUploadFailed = R.string.coverUploadFailed;
    public static final int discardDraft = R.string.discardDraft;
    public static final int imageUploadFailed = R.string.imageUploadFailed;
    public static final int imageUploading = R.string.imageUploading;
    public static final int mediaAlreadySelected = R.string.mediaAlreadySelected;
    public static final int publishSuccess = R.string.publishSuccess;
    public static final int publishing = R.string.publishing;
    public static final int saveDraftMessage = R.string.saveDraftMessage;
    public static final int videoCoverLoading = R.string.videoCoverLoading;
    public static final int videoUnavailable = R.string.videoUnavailable;
    public static final int videoUploadFailed = R.string.videoUploadFailed;
    public static final int videoUploading = R.string.videoUploading;
}

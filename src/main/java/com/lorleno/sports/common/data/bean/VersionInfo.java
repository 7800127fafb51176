package com.lorleno.sports.common.data.bean;

/**
 * The app's latest version as the server reports it (CommonVM.versionInfoData). Nothing reads its fields.
 */
public class VersionInfo {
}

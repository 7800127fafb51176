package com.lorleno.sports.common.data.bean;

/**
 * The user's wallet (CommonVM.walletInfoData). Nothing reads its fields.
 */
public class WalletInfo {
}

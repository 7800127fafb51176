package com.lorleno.sports.user.data;

/**
 * The answer of the month wallet-flow request (getWalletFlow by year and month); nothing reads
 * its fields.
 */
public class WalletFlowV1 {
}

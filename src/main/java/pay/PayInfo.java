package pay;

/**
 * The order data one payment platform needs to start a payment.
 */
public class PayInfo {
}

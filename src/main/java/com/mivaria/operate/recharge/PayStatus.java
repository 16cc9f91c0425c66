/*
 * Carries no data; it serves as the result type parameter of a channel's pay listener.
 */
package com.mivaria.operate.recharge;

public class PayStatus {
}

// Stand-in for the billing library: a type the billing listeners name.
package com.android.billingclient.api;

public class BillingResult {
}

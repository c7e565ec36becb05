/*
 * Three roles a customer can take: Seller, Buyer or Supplier.
 */
package com.evtevia.eos.define;

public enum CustomerGroup {
    Seller,
    Buyer,
    Supplier,
}

package com.dalberex.esh.model.fees;

import java.util.ArrayList;

/**
 * The paid items of one fee group, in the server's order.
 */
public class PaidFeeGroup extends ArrayList<PaidFeeItem> {
}

package com.jalratix.housekeeper.product.ads.fragment;

/**
 * Rent tab of the shelves screen: the same as the sale tab for the staff member's offline rent
 * posts, whose rows show the rent.
 */
public class RentFragment extends SellFragment {

    @Override
    protected String getPostType() {
        return "r";
    }

    @Override
    protected String getItemType() {
        return "rent";
    }
}

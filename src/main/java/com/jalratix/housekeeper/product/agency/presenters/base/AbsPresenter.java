package com.jalratix.housekeeper.product.agency.presenters.base;

/**
 * Empty common supertype shared by every presenter in this package.
 */
public abstract class AbsPresenter
{
}

package com.fd.mod.newshop

/**
 * The shop page that the "shop" route and ActivityTracker name: the shop detail screen of
 * ShopDetailActivityYep.
 */
class NewShopDetailActivity : ShopDetailActivityYep()

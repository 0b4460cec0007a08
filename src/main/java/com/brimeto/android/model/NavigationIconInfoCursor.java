/*
 * Writes NavigationIconInfo objects into an ObjectBox store through chained collect calls and
 * hands back their ids. put() reads the nineteen String properties in groups of four and sends the
 * first four groups without finishing the record. It closes the record with a final call that
 * carries the last three strings and the entity's id, and writes the returned id onto the entity.
 * The static __ID fields read each property's id from NavigationIconInfo_ once when the class
 * loads, and Factory lets the store build this cursor for a transaction.
 */
package com.brimeto.android.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for "NavigationIconInfo".
 */
public final class NavigationIconInfoCursor extends Cursor<NavigationIconInfo> {
    /**
     * getId goes through this shared accessor from the metadata class rather than calling the
     * entity's getter itself.
     */
    private final static NavigationIconInfo_.NavigationIconInfoIdGetter ID_GETTER = NavigationIconInfo_.__ID_GETTER;
    
    /**
     * put passes one of these cached ids, or 0, beside each value, so they must correspond to the
     * properties whose getters put reads.
     */
    private final static int __ID_account_selected = NavigationIconInfo_.account_selected.id;
    private final static int __ID_account_unselected = NavigationIconInfo_.account_unselected.id;
    private final static int __ID_cart_selected = NavigationIconInfo_.cart_selected.id;
    private final static int __ID_cart_unselected = NavigationIconInfo_.cart_unselected.id;
    private final static int __ID_home_selected = NavigationIconInfo_.home_selected.id;
    private final static int __ID_home_unselected = NavigationIconInfo_.home_unselected.id;
    private final static int __ID_search_selected = NavigationIconInfo_.search_selected.id;
    private final static int __ID_search_unselected = NavigationIconInfo_.search_unselected.id;
    private final static int __ID_shop_selected = NavigationIconInfo_.shop_selected.id;
    private final static int __ID_shop_unselected = NavigationIconInfo_.shop_unselected.id;
    private final static int __ID_selected_text_color = NavigationIconInfo_.selected_text_color.id;
    private final static int __ID_unselected_text_color = NavigationIconInfo_.unselected_text_color.id;
    private final static int __ID_bar_bg_color = NavigationIconInfo_.bar_bg_color.id;
    private final static int __ID_bar_bg_image = NavigationIconInfo_.bar_bg_image.id;
    private final static int __ID_shop_url = NavigationIconInfo_.shop_url.id;
    private final static int __ID_shop_title = NavigationIconInfo_.shop_title.id;
    private final static int __ID_home_lottie_url = NavigationIconInfo_.home_lottie_url.id;
    private final static int __ID_tok_unselected = NavigationIconInfo_.tok_unselected.id;
    private final static int __ID_tok_selected = NavigationIconInfo_.tok_selected.id;
    
    /**
     * The caller supplies the transaction and native cursor handle; the entity metadata is always
     * NavigationIconInfo_.__INSTANCE.
     */
    public NavigationIconInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, NavigationIconInfo_.__INSTANCE, boxStore);
    }
    
    @Override
    public long getId(NavigationIconInfo entity) {
        return ID_GETTER.getId(entity);
    }
    
    /**
     * Writes all string properties in batches of four and stores the assigned id back on the entity.
     * Null strings are skipped by passing property id 0.
     */
    @Override
    public long put(NavigationIconInfo entity) {
        String account_selected = entity.getAccount_selected();
        // Example: if getCart_selected() returns null, __id3 becomes 0, and the third pair of the
        // first call is (0, null).
        int __id1 = account_selected != null ? __ID_account_selected : 0;
        String account_unselected = entity.getAccount_unselected();
        int __id2 = account_unselected != null ? __ID_account_unselected : 0;
        String cart_selected = entity.getCart_selected();
        int __id3 = cart_selected != null ? __ID_cart_selected : 0;
        String cart_unselected = entity.getCart_unselected();
        int __id4 = cart_unselected != null ? __ID_cart_unselected : 0;
        
        // PUT_FLAG_FIRST opens the record. The id slot after cursor stays 0 here because the
        // entity's id is passed only in the final call.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, account_selected, __id2, account_unselected, __id3, cart_selected, __id4, cart_unselected);
        
        String home_selected = entity.getHome_selected();
        int __id5 = home_selected != null ? __ID_home_selected : 0;
        String home_unselected = entity.getHome_unselected();
        int __id6 = home_unselected != null ? __ID_home_unselected : 0;
        String search_selected = entity.getSearch_selected();
        int __id7 = search_selected != null ? __ID_search_selected : 0;
        String search_unselected = entity.getSearch_unselected();
        int __id8 = search_unselected != null ? __ID_search_unselected : 0;
        
        // Middle chunks pass flags 0, marking them as neither the first nor the closing part of
        // the record.
        collect400000(cursor, 0, 0, __id5, home_selected, __id6, home_unselected, __id7, search_selected, __id8, search_unselected);
        
        String shop_selected = entity.getShop_selected();
        int __id9 = shop_selected != null ? __ID_shop_selected : 0;
        String shop_unselected = entity.getShop_unselected();
        int __id10 = shop_unselected != null ? __ID_shop_unselected : 0;
        String selected_text_color = entity.getSelected_text_color();
        int __id11 = selected_text_color != null ? __ID_selected_text_color : 0;
        String unselected_text_color = entity.getUnselected_text_color();
        int __id12 = unselected_text_color != null ? __ID_unselected_text_color : 0;
        
        collect400000(cursor, 0, 0, __id9, shop_selected, __id10, shop_unselected, __id11, selected_text_color, __id12, unselected_text_color);
        
        String bar_bg_color = entity.getBar_bg_color();
        int __id13 = bar_bg_color != null ? __ID_bar_bg_color : 0;
        String bar_bg_image = entity.getBar_bg_image();
        int __id14 = bar_bg_image != null ? __ID_bar_bg_image : 0;
        String shop_url = entity.getShop_url();
        int __id15 = shop_url != null ? __ID_shop_url : 0;
        String shop_title = entity.getShop_title();
        int __id16 = shop_title != null ? __ID_shop_title : 0;
        
        collect400000(cursor, 0, 0, __id13, bar_bg_color, __id14, bar_bg_image, __id15, shop_url, __id16, shop_title);
        
        String home_lottie_url = entity.getHome_lottie_url();
        int __id17 = home_lottie_url != null ? __ID_home_lottie_url : 0;
        String tok_unselected = entity.getTok_unselected();
        int __id18 = tok_unselected != null ? __ID_tok_unselected : 0;
        String tok_selected = entity.getTok_selected();
        int __id19 = tok_selected != null ? __ID_tok_selected : 0;
        
        // The closing call sends the last three strings, the entity's current id and
        // PUT_FLAG_COMPLETE. Every unused slot is filled with 0 and an empty value, since no other
        // properties remain.
        long id = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE, __id17, home_lottie_url, __id18, tok_unselected, __id19, tok_selected, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Storing the returned id on the entity means a later getId on this object yields the id
        // the record was written under.
        entity.setId(id);
        return id;
    }
    
    /**
     * Lets the store create a NavigationIconInfoCursor for a given transaction and native handle.
     * It keeps no state of its own.
     */
    @Internal
    public static final class Factory implements CursorFactory<NavigationIconInfo> {
        @Override
        public Cursor<NavigationIconInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new NavigationIconInfoCursor(tx, cursor, boxStore);
        }
    }
}

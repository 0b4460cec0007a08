/*
 * Writes HomeTopAtmo objects, eleven strings and one nullable integer, into the ObjectBox store.
 * One native collect call holds only three or four strings, so put spreads the write over three
 * calls on the same cursor. Two collect400000 calls carry four strings each. A collect313311 call
 * then carries the last three strings and statusBarColor, completes the record and returns its id,
 * which is set back on the object. The Factory builds this cursor for a transaction and native
 * handle.
 */
package com.brimeto.android.model.home;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import unnamed.CursorFactory;
import io.objectbox.annotation.apihint.Internal;

public final class HomeTopAtmoCursor extends Cursor<HomeTopAtmo> {
  private static final HomeTopAtmo_.HomeTopAtmoIdGetter ID_GETTER = HomeTopAtmo_.__ID_GETTER;

  /**
   * Property ids copied from HomeTopAtmo_ when the class loads; put sends these, not the ordinals.
   */
  private static final int __ID_topBgColor = HomeTopAtmo_.topBgColor.id;
  private static final int __ID_topImage = HomeTopAtmo_.topImage.id;
  private static final int __ID_topIndicatorColor = HomeTopAtmo_.topIndicatorColor.id;
  private static final int __ID_topSearchBgColor = HomeTopAtmo_.topSearchBgColor.id;
  private static final int __ID_topTabSelectedColor = HomeTopAtmo_.topTabSelectedColor.id;
  private static final int __ID_topTabTextColor = HomeTopAtmo_.topTabTextColor.id;
  private static final int __ID_topSearchTextColor = HomeTopAtmo_.topSearchTextColor.id;
  private static final int __ID_topSearchIcon = HomeTopAtmo_.topSearchIcon.id;
  private static final int __ID_statusBarColor = HomeTopAtmo_.statusBarColor.id;
  private static final int __ID_topSearchThemeColor = HomeTopAtmo_.topSearchThemeColor.id;
  private static final int __ID_topSearchBtnTitleColor = HomeTopAtmo_.topSearchBtnTitleColor.id;
  private static final int __ID_topIndicatorColorNew = HomeTopAtmo_.topIndicatorColorNew.id;

  public HomeTopAtmoCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, HomeTopAtmo_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(HomeTopAtmo entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(HomeTopAtmo entity) {
    String topBgColor = entity.getTopBgColor();
    // Each string whose value is null gets property id 0 here and below, which makes the native
    // call skip that slot.
    int __id1 = topBgColor != null ? __ID_topBgColor : 0;
    String topImage = entity.getTopImage();
    int __id2 = topImage != null ? __ID_topImage : 0;
    String topIndicatorColor = entity.getTopIndicatorColor();
    int __id3 = topIndicatorColor != null ? __ID_topIndicatorColor : 0;
    String topSearchBgColor = entity.getTopSearchBgColor();
    int __id4 = topSearchBgColor != null ? __ID_topSearchBgColor : 0;
    String topTabSelectedColor = entity.getTopTabSelectedColor();
    int __id5 = topTabSelectedColor != null ? __ID_topTabSelectedColor : 0;
    String topTabTextColor = entity.getTopTabTextColor();
    int __id6 = topTabTextColor != null ? __ID_topTabTextColor : 0;
    String topSearchTextColor = entity.getTopSearchTextColor();
    int __id7 = topSearchTextColor != null ? __ID_topSearchTextColor : 0;
    String topSearchIcon = entity.getTopSearchIcon();
    int __id8 = topSearchIcon != null ? __ID_topSearchIcon : 0;

    // Flag 1 opens the put and must come first. The id argument is 0 here because the real id is
    // passed only on the completing call. The next call, with flag 0, just adds four more strings
    // to the same pending record.
    collect400000(cursor, 0, 1, __id1, topBgColor, __id2, topImage, __id3, topIndicatorColor, __id4, topSearchBgColor);
    collect400000(cursor, 0, 0, __id5, topTabSelectedColor, __id6, topTabTextColor, __id7, topSearchTextColor, __id8, topSearchIcon);

    String topSearchThemeColor = entity.getTopSearchThemeColor();
    int __id9 = topSearchThemeColor != null ? __ID_topSearchThemeColor : 0;
    String topSearchBtnTitleColor = entity.getTopSearchBtnTitleColor();
    int __id10 = topSearchBtnTitleColor != null ? __ID_topSearchBtnTitleColor : 0;
    String topIndicatorColorNew = entity.getTopIndicatorColorNew();
    int __id11 = topIndicatorColorNew != null ? __ID_topIndicatorColorNew : 0;
    Integer statusBarColor = entity.getStatusBarColor();
    int __id12 = statusBarColor != null ? __ID_statusBarColor : 0;

    // Flag 2 completes the record started by the two calls above, so this call has to run last,
    // and only it returns the assigned id. statusBarColor is an Integer that is unboxed into the
    // long slot only when __id12 is nonzero, that is when it is non-null. So a null color sends id
    // 0 and value 0 instead of throwing a NullPointerException.
    long __assignedId = collect313311(cursor, entity.getId(), 2, __id9, topSearchThemeColor, __id10, topSearchBtnTitleColor, __id11, topIndicatorColorNew, 0, null,
        __id12, __id12 != 0 ? statusBarColor : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    entity.setId(__assignedId);
    return __assignedId;
  }

  @Internal
  public static final class Factory implements CursorFactory<HomeTopAtmo> {
    @Override
    public Cursor<HomeTopAtmo> createCursor(Transaction tx, long cursorHandle,
        BoxStore boxStoreForEntities) {
      return new HomeTopAtmoCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }
}

/*
 * Writes RegionInfo objects into an ObjectBox store. put splits the entity's fields across two
 * native collect calls on the open cursor, then writes the id returned by the second call back
 * onto the entity. The constructor and the nested Factory both bind the cursor to
 * RegionInfo_.__INSTANCE, and getId reads the id through the getter held by RegionInfo_. The
 * cached int constants come from RegionInfo_'s Property objects, so both classes must list the
 * same fields.
 */
package com.brimeto.android.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import unnamed.Inject2;
import unnamed.CursorFactory;

public final class RegionInfoCursor extends Cursor<RegionInfo> {
    private static final RegionInfo_.RegionInfoIdGetter ID_GETTER = RegionInfo_.__ID_GETTER;

    /**
     * Copied once from RegionInfo_, so put passes plain int constants instead of reading the
     * Property objects on every write.
     */
    private final static int __ID_cur = RegionInfo_.cur.id;
    private final static int __ID_imgUrl = RegionInfo_.imgUrl.id;
    private final static int __ID_name = RegionInfo_.name.id;
    private final static int __ID_region = RegionInfo_.region.id;
    private final static int __ID_calling_code = RegionInfo_.calling_code.id;
    private final static int __ID_isDefault = RegionInfo_.isDefault.id;
    private final static int __ID_available = RegionInfo_.available.id;
    private final static int __ID_mainName = RegionInfo_.mainName.id;
    private final static int __ID_title = RegionInfo_.title.id;

    public RegionInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, RegionInfo_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(RegionInfo entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(RegionInfo entity) {
        String cur = entity.cur;
        // A null string is passed with 0 in place of its constant, which is the same 0 that fills
        // every unused slot in these calls.
        int __id1 = cur != null ? __ID_cur : 0;
        String imgUrl = entity.imgUrl;
        int __id2 = imgUrl != null ? __ID_imgUrl : 0;
        String name = entity.name;
        int __id3 = name != null ? __ID_name : 0;
        String region = entity.region;
        int __id4 = region != null ? __ID_region : 0;

        // The opening call, flagged PUT_FLAG_FIRST, carries the four strings that fit. Its id
        // argument is 0 and its return value is dropped, because only the completing call below
        // yields the id.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, cur, __id2, imgUrl, __id3, name, __id4,
                region);

        String calling_code = entity.calling_code;
        int __id5 = calling_code != null ? __ID_calling_code : 0;
        String mainName = entity.mainName;
        int __id8 = mainName != null ? __ID_mainName : 0;
        String title = entity.title;
        int __id9 = title != null ? __ID_title : 0;

        // The completing call takes the remaining three strings plus both booleans, sent as 1 or
        // 0; for example, isDefault true and available false go out as 1 and 0. The trailing zero
        // pairs fill slots this entity doesn't use.
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE, __id5, calling_code,
                __id8, mainName, __id9, title, 0, null, __ID_isDefault, entity.isDefault ? 1 : 0,
                __ID_available, entity.available ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.id = __assignedId;
        return __assignedId;
    }

    @Inject2
    public static final class Factory implements CursorFactory<RegionInfo> {
        @Override
        public Cursor<RegionInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new RegionInfoCursor(tx, cursor, boxStore);
        }
    }
}

/*
 * Writes OfflineItem entities into the ObjectBox store. The entity has six string fields, and the
 * collect calls used here hold at most four strings, so put splits the write into two native calls
 * on the same cursor. The first call, flagged FIRST, sends type, url, lang and version. The
 * second, flagged COMPLETE, sends envType, mimeType, order and confVersion and returns the id the
 * store assigned. Factory builds the cursor for a transaction.
 */
package com.brimeto.android.model.hy;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import unnamed.CursorFactory;
import unnamed.Inject2;

/**
 * Cursor implementation for "OfflineItem".
 * Will be used to put/get/remove/query entities.
 */
public final class OfflineItemCursor extends Cursor<OfflineItem> {

    private final static OfflineItem_.OfflineItemIdGetter ID_GETTER = OfflineItem_.__ID_GETTER;

    private final static int __ID_order = OfflineItem_.order.id;
    private final static int __ID_type = OfflineItem_.type.id;
    private final static int __ID_url = OfflineItem_.url.id;
    private final static int __ID_lang = OfflineItem_.lang.id;
    private final static int __ID_version = OfflineItem_.version.id;
    private final static int __ID_envType = OfflineItem_.envType.id;
    private final static int __ID_confVersion = OfflineItem_.confVersion.id;
    private final static int __ID_mimeType = OfflineItem_.mimeType.id;

    public OfflineItemCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, OfflineItem_.__INSTANCE, boxStore);
    }

    @Override
    public long put(OfflineItem entity) {
        String type = entity.getType();
        // A null string maps to property id 0, which marks its slot as unused, so that field is
        // skipped.
        int __id3 = type != null ? __ID_type : 0;
        String url = entity.getUrl();
        int __id4 = url != null ? __ID_url : 0;
        String lang = entity.getLang();
        int __id5 = lang != null ? __ID_lang : 0;
        String version = entity.getVersion();
        int __id6 = version != null ? __ID_version : 0;
        // This call uses key 0 and only the FIRST flag, so it just stages the first four strings.
        // Its return value is ignored, and the record is not finished until the COMPLETE call
        // below.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id3, type, __id4, url, __id5, lang, __id6, version);

        String envType = entity.getEnvType();
        int __id7 = envType != null ? __ID_envType : 0;
        String mimeType = entity.getMimeType();
        int __id9 = mimeType != null ? __ID_mimeType : 0;
        Integer confVersion = entity.getConfVersion();
        // confVersion is a nullable Integer, so its slot id is chosen before any unboxing.
        int __id8 = confVersion != null ? __ID_confVersion : 0;

        // This call must follow the FIRST call on the same cursor. order and confVersion go into
        // long slots. The ternary calls longValue only when __id8 is non-zero, so a null
        // confVersion sends id 0 and value 0 instead of throwing NullPointerException. For
        // example, confVersion 3 sends property id 8 with the value 3.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id7, envType, __id9, mimeType, 0, null, 0, null, __ID_order, entity.getOrder(), __id8, __id8 != 0 ? confVersion.longValue() : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Stores the assigned id on the entity so that later puts update the same record.
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Override
    public long getId(OfflineItem entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Creates {@link OfflineItemCursor} instances.
     */
    @Inject2
    public static final class Factory implements CursorFactory<OfflineItem> {
        @Override
        public Cursor<OfflineItem> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new OfflineItemCursor(tx, cursor, boxStore);
        }
    }


}

/*
 * ObjectBox cursor that writes LocalReportParam objects into the store. The Factory builds a
 * cursor for a given transaction, idGetter reads the entity id, and put sends the nine values to
 * native code in two collect calls: first the two JSON fields and two strings, then the remaining
 * strings, the long when and the id. put then writes the returned id back onto the entity.
 */
package com.brimeto.android.di.service.store;

import com.google.gson.JsonElement;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import unnamed.CursorFactory;
import unnamed.Inject2;

/**
 * Database cursor for {@link LocalReportParam}.
 */
public final class LocalReportParamCursor extends Cursor<LocalReportParam> {

    /**
     * Each converter turns a JsonElement into the String stored in the database, and context and
     * data each get their own instance.
     */
    public final JsonPropertyConverter contextConverter = new JsonPropertyConverter();
    public final JsonPropertyConverter dataConverter = new JsonPropertyConverter();

    @Inject2
    public static final class Factory implements CursorFactory<LocalReportParam> {
        @Override
        public Cursor<LocalReportParam> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new LocalReportParamCursor(tx, cursor, boxStore);
        }
    }

    public static final LocalReportParam_.IdGetter idGetter = LocalReportParam_.__ID_GETTER;

    /**
     * Schema property ids, read once from LocalReportParam_; put passes them to native code to say
     * which column each value fills.
     */
    public final static int __ID_context = LocalReportParam_.context.id;
    public final static int __ID_data = LocalReportParam_.data.id;
    public final static int __ID_what = LocalReportParam_.what.id;
    public final static int __ID_who = LocalReportParam_.who.id;
    public final static int __ID_when = LocalReportParam_.when.id;
    public final static int __ID_platform = LocalReportParam_.platform.id;
    public final static int __ID_app = LocalReportParam_.app.id;
    public final static int __ID_ip = LocalReportParam_.ip.id;

    public LocalReportParamCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LocalReportParam_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(LocalReportParam entity) {
        return idGetter.getId(entity);
    }

    /**
     * Puts an object into its database table and stores the assigned ID on the object.
     *
     * @return The ID of the object within its table.
     */
    @Override
    public long put(LocalReportParam entity) {
        JsonElement contextElement = entity.getContext();
        // A property id of 0 tells the collect call to skip that slot, so a null field is left out
        // rather than converted, and the converters run only when the id is non-zero.
        int __id1 = contextElement != null ? __ID_context : 0;
        JsonElement dataElement = entity.getData();
        int __id2 = dataElement != null ? __ID_data : 0;
        String what = entity.getWhat();
        int __id3 = what != null ? __ID_what : 0;
        String who = entity.getWho();
        int __id4 = who != null ? __ID_who : 0;

        // flag 1: first part of the put
        collect400000(cursor, 0, 1,
                __id1, __id1 != 0 ? contextConverter.convertToDatabaseValue(contextElement) : null,
                __id2, __id2 != 0 ? dataConverter.convertToDatabaseValue(dataElement) : null,
                __id3, what, __id4, who);

        String platform = entity.getPlatform();
        int __id5 = platform != null ? __ID_platform : 0;
        String app = entity.getApp();
        int __id6 = app != null ? __ID_app : 0;
        String ip = entity.getIp();
        int __id7 = ip != null ? __ID_ip : 0;

        // flag 2: final part of the put
        long id = collect313311(cursor, entity.get_id(), 2,
                __id5, platform, __id6, app, __id7, ip, 0, null, __ID_when, entity.getWhen(),
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0);
        // when is a primitive long, so it is always passed with its real id. collect313311
        // receives the entity's current _id and returns the id the store kept; with ObjectBox an
        // _id of 0 gets a newly assigned id. Setting it back here makes a later put update the
        // same object instead of inserting another.
        entity.set_id(id);
        return id;
    }
}

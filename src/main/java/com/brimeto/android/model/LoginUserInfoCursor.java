/*
 * Writes LoginUserInfo entities for ObjectBox. collect400000 takes four strings per call, so put
 * sends the eight string fields in two batches. The first batch is flagged as the start of the put
 * and the second has no flag. A final call carries uid as the entity id and user_level as an int,
 * flagged complete. The id the store returns is written back into uid. Fields are read directly
 * because the entity is a plain public-field class, and property ids come from LoginUserInfo_.
 */
package com.brimeto.android.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import unnamed.Inject2;
import unnamed.CursorFactory;

public final class LoginUserInfoCursor extends Cursor<LoginUserInfo> {
    private static final LoginUserInfo_.LoginUserInfoIdGetter ID_GETTER = LoginUserInfo_.__ID_GETTER;


    private final static int __ID_token = LoginUserInfo_.token.id;
    private final static int __ID_sub_id = LoginUserInfo_.sub_id.id;
    private final static int __ID_user_level = LoginUserInfo_.user_level.id;
    private final static int __ID_user_deadline = LoginUserInfo_.user_deadline.id;
    private final static int __ID_mobile = LoginUserInfo_.mobile.id;
    private final static int __ID_profession = LoginUserInfo_.profession.id;
    private final static int __ID_business = LoginUserInfo_.business.id;
    private final static int __ID_corp = LoginUserInfo_.corp.id;
    private final static int __ID_employee = LoginUserInfo_.employee.id;

    public LoginUserInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LoginUserInfo_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(LoginUserInfo entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(LoginUserInfo entity) {
        String token = entity.token;
        // A null string is paired with property id 0, so that slot is skipped and the value is not
        // written.
        int __id1 = token != null ? __ID_token : 0;
        String sub_id = entity.sub_id;
        int __id2 = sub_id != null ? __ID_sub_id : 0;
        String user_deadline = entity.user_deadline;
        int __id3 = user_deadline != null ? __ID_user_deadline : 0;
        String mobile = entity.mobile;
        int __id4 = mobile != null ? __ID_mobile : 0;

        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, token, __id2, sub_id, __id3, user_deadline, __id4, mobile);

        String profession = entity.profession;
        int __id5 = profession != null ? __ID_profession : 0;
        String business = entity.business;
        int __id6 = business != null ? __ID_business : 0;
        String corp = entity.corp;
        int __id7 = corp != null ? __ID_corp : 0;
        String employee = entity.employee;
        int __id8 = employee != null ? __ID_employee : 0;

        // Flag 0 marks a middle batch, neither first nor complete, so the put stays open for the
        // final call.
        collect400000(cursor, 0, 0,
                __id5, profession, __id6, business, __id7, corp, __id8, employee);

        // If uid is 0 the store assigns a new id; otherwise the object with that uid is written.
        // Either way the result is stored back in uid so the entity matches the database.
        long __assignedId = collect004000(cursor, entity.uid, PUT_FLAG_COMPLETE,
                __ID_user_level, entity.user_level, 0, 0, 0, 0, 0, 0);
        entity.uid = __assignedId;

        return __assignedId;
    }


    @Inject2
    public static final class Factory implements CursorFactory<LoginUserInfo> {
        @Override
        public Cursor<LoginUserInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new LoginUserInfoCursor(tx, cursor, boxStore);
        }
    }
}

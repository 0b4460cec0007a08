/*
 * Builds one SharedComponent from the first caller's Context and returns that instance afterwards,
 * ignoring later Contexts; the method lock stops concurrent first calls from building two.
 */
package unnamed;

import android.content.Context;

public final class SharedComponentHolder{
    public static SharedComponent instance;

    public synchronized static SharedComponent getInstance(Context context) {
        if(instance == null) {
            SharedComponentBuilder builder = new SharedComponentBuilder(null);
            builder.module(SharedModule.create(context));
            instance = builder.build();
        }

        return instance;
    }
}

/*
 * Holds a field number with two reflected fields, a case field and a value field, set once in the
 * constructor and read through plain getters.
 */
package unnamed;

import java.lang.reflect.Field;

@CheckReturnValue
public final class OneofFieldInfo {
    public final Field caseField;
    public final int fieldNumber;
    public final Field valueField;

    public OneofFieldInfo(int i11, Field field, Field field2) {
        this.fieldNumber = i11;
        this.caseField = field;
        this.valueField = field2;
    }

    public Field getCaseField() {
        return this.caseField;
    }

    public int getFieldNumber() {
        return this.fieldNumber;
    }

    public Field getValueField() {
        return this.valueField;
    }
}

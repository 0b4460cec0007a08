/*
 * Reports an AppCompatSpinner's background tint list and tint mode to the view inspector.
 * mapProperties must run first: it registers both names and keeps the ids the mapper returns.
 * readProperties then uses those ids to report the spinner's current values.
 */
package unnamed;

import android.os.Build;
import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;
import android.view.inspector.PropertyReader;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Inspection Companion for Spinners.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
@RequiresApiLevel(Build.VERSION_CODES.Q)
public final class SpinnerInspectionCompanion implements InspectionCompanion<AppCompatSpinner> {
    public boolean propertiesMapped = false;
    public int backgroundTintId;
    public int backgroundTintModeId;

    @Override
    public void mapProperties(@NonNull PropertyMapper propertyMapper) {
        backgroundTintId = propertyMapper.mapObject("backgroundTint", AppcompatR.attr.backgroundTint);
        backgroundTintModeId = propertyMapper.mapObject("backgroundTintMode", AppcompatR.attr.backgroundTintMode);
        // Set only after both ids are stored, which readProperties checks.
        propertiesMapped = true;
    }

    @Override
    public void readProperties(@NonNull AppCompatSpinner obj, @NonNull PropertyReader propertyReader) {
        // Before mapProperties runs the ids are unset, so this throws
        // InspectionErrors.propertiesNotMapped() instead.
        if (!propertiesMapped) {
            throw InspectionErrors.propertiesNotMapped();
        }
        propertyReader.readObject(backgroundTintId, obj.getBackgroundTintList());
        propertyReader.readObject(backgroundTintModeId, obj.getBackgroundTintMode());
    }
}

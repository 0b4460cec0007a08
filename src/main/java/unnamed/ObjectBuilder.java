/*
 * Builds a flat-buffer model as a byte array. ObjectBuilder holds model-level values and the
 * offsets of finished property tables. startProperty returns a PropertyBuilder that writes into
 * the same FlatBufferBuilder, and its endProperty appends the property's offset to the owner's
 * list. Inside a property, the addDetail methods and addRelation open a FieldBuilder or
 * RelationBuilder. That child is finished when the next one opens or when the property ends. build
 * comes last: it writes the offsets vector and the model table, then returns the buffer's bytes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Fluent builder to populate a flat buffer model.
 */
@Inject2
public class ObjectBuilder {

    /**
     * Written as the name of every model that build produces; no method here changes it.
     */
    public static final String DEFAULT_NAME = "default";
    public static final int DEFAULT_LEVEL = 1;

    /**
     * Written into the version field on each build.
     */
    public static final int FORMAT_VERSION = 2;

    /**
     * Shared with every nested builder, so all strings, vectors and tables end up in the one
     * buffer that build returns.
     */
    public final FlatBufferBuilder builder = new FlatBufferBuilder();
    /**
     * Filled only by PropertyBuilder.endProperty, in the order properties are ended; build writes
     * the list as a vector in that same order.
     */
    public final List<Integer> offsets = new ArrayList<>();

    /**
     * Each value and default pair is set together by its setter. build writes a record only when
     * the Integer value is non-null, and passes the paired Long along with it.
     */
    public Long primaryDefault;
    public Long secondaryDefault;
    public Long tertiaryDefault;
    public Integer primaryValue;
    public Integer secondaryValue;
    public Integer tertiaryValue;
    /**
     * Starts at 1 and is written unchanged unless setSequence replaces it.
     */
    public long sequence = 1L;

    /**
     * The name string and the offsets vector are created before startModel, because the add calls
     * take their offsets as arguments. A property whose endProperty has not run is missing from
     * the result, since only endProperty adds to offsets.
     */
    public byte[] build() {
        int offsetName = builder.createString(DEFAULT_NAME);
        int offsetValue = createVector(offsets);

        ModelWriter.startModel(builder);
        ModelWriter.addName(builder, offsetName);
        ModelWriter.addVersion(builder, FORMAT_VERSION);
        ModelWriter.addSequence(builder, sequence);
        ModelWriter.addOffsets(builder, offsetValue);

        // A null value leaves the record out of the model entirely, whatever its default holds.
        if (primaryValue != null) {
            int offset = BufferTable.writeRecord(builder, primaryValue, primaryDefault);
            ModelWriter.addPrimary(builder, offset);
        }

        if (secondaryValue != null) {
            int offset = BufferTable.writeRecord(builder, secondaryValue, secondaryDefault);
            ModelWriter.addSecondary(builder, offset);
        }

        if (tertiaryValue != null) {
            int offset = BufferTable.writeRecord(builder, tertiaryValue, tertiaryDefault);
            ModelWriter.addTertiary(builder, offset);
        }

        int offset = ModelWriter.endModel(builder);
        // Marks the model table as the buffer's root; sizedByteArray then returns the bytes of the
        // finished buffer.
        builder.finish(offset);

        return builder.sizedByteArray();
    }

    /**
     * Copies the boxed offsets into an int array in list order, then writes them as a vector of
     * table offsets. An empty list gives an array of length zero, and a null element fails on
     * unboxing.
     */
    public final int createVector(List<Integer> offsets) {
        int[] ints = new int[offsets.size()];
        for (int i = 0; i < offsets.size(); i++) {
            ints[i] = offsets.get(i);
        }
        return builder.createVectorOfTables(ints);
    }

    /**
     * The property joins the model only when endProperty is called on the returned builder.
     */
    public PropertyBuilder startProperty(String name) {
        return new PropertyBuilder(this, builder, name);
    }

    /**
     * Calling this again replaces both the value and its paired long; setSecondary and setTertiary
     * follow the same rule for their pairs.
     */
    public ObjectBuilder setPrimary(int value, long version) {
        primaryValue = value;
        primaryDefault = version;
        return this;
    }

    public ObjectBuilder setSecondary(int value, long version) {
        secondaryValue = value;
        secondaryDefault = version;
        return this;
    }

    public ObjectBuilder setTertiary(int value, long version) {
        tertiaryValue = value;
        tertiaryDefault = version;
        return this;
    }

    public ObjectBuilder setSequence(long sequence) {
        this.sequence = sequence;
        return this;
    }

    /**
     * Collects one property: its name, an optional label, slot, alt and extra values, and child
     * field and relation tables. At most one child builder is pending at a time, because each add
     * method first flushes the pending one through addPendingSubtables.
     */
    public static class PropertyBuilder extends BaseBuilder {

        public final ObjectBuilder owner;
        public final String name;
        public final List<Integer> propertyOffsets = new ArrayList<>();
        public final List<Integer> relationOffsets = new ArrayList<>();
        public @Nullable FieldBuilder detail;
        public @Nullable RelationBuilder relation;
        public Long slotDefault;
        public Long altDefault;
        public @Nullable String label;
        public Integer slotValue;
        public Integer altValue;
        public Integer extraValue;

        public PropertyBuilder(ObjectBuilder owner, FlatBufferBuilder builder, String name) {
            super(builder);
            this.owner = owner;
            this.name = name;
        }

        @Override
        public int writeTo(FlatBufferBuilder builder) {
            // Runs once, from finish inside endProperty, after pending children have been flushed.
            // Strings and vectors are made before startProperty because the add calls need their
            // offsets.
            int offsetName = builder.createString(name);

            // Zero stands for no label, and the field is then left out of the table.
            int offsetLabel = 0;
            if (label != null) {
                offsetLabel = builder.createString(label);
            }

            // The property-offset vector is always written, even when empty. The relation vector
            // below is written only when at least one relation was finished.
            int offsetProps = owner.createVector(propertyOffsets);

            int offsetRelations = 0;
            if (!relationOffsets.isEmpty()) {
                offsetRelations = owner.createVector(relationOffsets);
            }


            PropertyWriter.startProperty(builder);
            PropertyWriter.addName(builder, offsetName);
            PropertyWriter.addPropertyOffsets(builder, offsetProps);


            if (offsetRelations != 0) {
                PropertyWriter.addRelationOffsets(builder, offsetRelations);
            }

            // Slot is written only when both its value and its long are set; alt, by contrast,
            // checks only its value.
            if (slotValue != null && slotDefault != null) {
                int offsetSlot = BufferTable.writeRecord(builder, slotValue, slotDefault);
                PropertyWriter.addSlot(builder, offsetSlot);
            }

            if (altValue != null) {
                int offsetAlt = BufferTable.writeRecord(builder, altValue, altDefault);
                PropertyWriter.addAlt(builder, offsetAlt);
            }

            if (offsetLabel != 0) {
                PropertyWriter.addLabel(builder, offsetLabel);
            }

            if (extraValue != null) {
                PropertyWriter.addExtra(builder, extraValue);
            }

            return PropertyWriter.endProperty(builder);
        }

        /**
         * Flushes any open field or relation, writes this property's table, appends its offset to
         * the owner, then returns the owner so chaining continues at model level. A second call is
         * reported by checkNotFinished.
         */
        public ObjectBuilder endProperty() {
            checkNotFinished();
            addPendingSubtables();
            owner.offsets.add(finish());
            return owner;
        }

        public PropertyBuilder setLabel(String label) {
            checkNotFinished();
            this.label = label;
            return this;
        }

        public PropertyBuilder setExtra(int extra) {
            this.extraValue = extra;
            return this;
        }

        public PropertyBuilder setSlot(int slot, long version) {
            checkNotFinished();
            this.slotValue = slot;
            this.slotDefault = version;
            return this;
        }

        public PropertyBuilder setAlt(int slot, long version) {
            checkNotFinished();
            this.altValue = slot;
            this.altDefault = version;
            return this;
        }

        /**
         * Shorthand with no type and no fallback string; level becomes the flags of the new field.
         */
        public FieldBuilder addDetail(String name, int level) {
            return addDetailWithType(name, null, level);
        }

        public FieldBuilder addDetailWithType(String name, @Nullable String type, int level) {
            return addDetailWithTypes(name, type, null, level);
        }

        /**
         * Finishes whatever child was pending, then starts a FieldBuilder whose constructor writes
         * its strings into the buffer at once. The returned builder stays pending until the next
         * add call or endProperty.
         */
        public FieldBuilder addDetailWithTypes(String name, @Nullable String type,
            @Nullable String fallback, int level) {
            checkNotFinished();
            addPendingSubtables();
            detail = new FieldBuilder(getBuilder(), name, type, fallback, level);
            return detail;
        }

        /**
         * Like addDetailWithTypes, this finishes the pending child first. The new relation stays
         * pending until the next add call or endProperty.
         */
        public RelationBuilder addRelation(String name, int source, long sourceVer,
            int target, long targetVer) {
            checkNotFinished();
            addPendingSubtables();
            relation = new RelationBuilder(getBuilder(), name, source, sourceVer, target, targetVer);
            return relation;
        }

        /**
         * Finishing a child writes its table into the shared buffer and records the offset.
         * Clearing the field afterwards stops the child from being finished twice. Both fields are
         * non-null together only after direct assignment, since each add method flushes before
         * setting either one.
         */
        public final void addPendingSubtables() {
            if (detail != null && relation != null) {
                StateChecks.failIllegalState("Must not build property and relation at the same time.");
                return;
            }
            if (detail != null) {
                propertyOffsets.add(detail.finish());
                detail = null;
            }
            if (relation != null) {
                relationOffsets.add(relation.finish());
                relation = null;
            }
        }

    }

    /**
     * Describes a link from a source to a target, each given as an int with a long and written as
     * two records. The name string is created inside writeTo, while setName creates its string at
     * once.
     */
    public static class RelationBuilder extends BaseBuilder {

        public final String name;
        public final int sourceId;
        public final long sourceVersion;
        public final int targetId;
        public final long targetVersion;

        /**
         * Zero means unset: writeTo leaves count and nameOffset out when they are 0.
         */
        public int count;
        public int nameOffset;

        public RelationBuilder(FlatBufferBuilder builder, String name, int sourceId, long sourceVersion,
            int targetId, long targetVersion) {
            super(builder);
            this.name = name;
            this.sourceId = sourceId;
            this.sourceVersion = sourceVersion;
            this.targetId = targetId;
            this.targetVersion = targetVersion;
        }

        @Override
        public int writeTo(FlatBufferBuilder builder) {
            int offsetName = builder.createString(name);

            RelationWriter.startRelation(builder);
            RelationWriter.addName(builder, offsetName);
            RelationWriter.addSource(builder, BufferTable.writeRecord(builder, sourceId, sourceVersion));
            RelationWriter.addTarget(builder, BufferTable.writeRecord(builder, targetId, targetVersion));

            if (nameOffset != 0) {
                RelationWriter.addNameOffset(builder, nameOffset);
            }

            if (count != 0) {
                RelationWriter.addCount(builder, count);
            }

            return RelationWriter.endRelation(builder);
        }

        /**
         * Only the offset is kept, so the string already exists in the buffer before the relation
         * table starts in writeTo.
         */
        public RelationBuilder setName(String name) {
            checkNotFinished();
            this.nameOffset = getBuilder().createString(name);
            return this;
        }

        public RelationBuilder setCount(int count) {
            checkNotFinished();
            this.count = count;
            return this;
        }
    }

    /**
     * Describes one field table. The constructor writes the name, type and default strings into
     * the buffer right away, and stores 0 for a missing type or default. writeTo adds each
     * optional part only when its value is non-zero, and adds count only when it is positive.
     */
    public static class FieldBuilder extends BaseBuilder {

        public final int nameOffset;
        public final int typeOffset;
        public final int flags;

        public final int defaultOffset;
        /**
         * Holds the offset of a string created by setKindName, not a raw kind number.
         */
        public int kind;

        /**
         * Min and max are written only when their index is non-zero. For example, setMin(0, 5)
         * writes nothing for min, while setMin(2, 5) writes a record built from 2 and 5.
         */
        public int minIndex;
        public int maxIndex;
        public long minValue;
        public long maxValue;

        public int count;
        public int size;
        public int relationOffset;
        public int enumValue;
        public int extraOffset;

        public FieldBuilder(FlatBufferBuilder builder, String name, @Nullable String type,
            @Nullable String defaultString, int flags) {
            super(builder);
            this.nameOffset = builder.createString(name);
            this.typeOffset = type != null ? builder.createString(type) : 0;
            this.defaultOffset = defaultString != null ? builder.createString(defaultString) : 0;
            this.flags = flags;
        }

        @Override
        public int writeTo(FlatBufferBuilder builder) {
            FieldWriter.startField(builder);
            FieldWriter.addName(builder, nameOffset);

            if (typeOffset != 0) {
                FieldWriter.addTypeOffset(builder, typeOffset);
            }

            if (defaultOffset != 0) {
                FieldWriter.addDefaultOffset(builder, defaultOffset);
            }

            // Written on every field, taken from the level passed to addDetail.
            FieldWriter.addFlags(builder, flags);

            if (kind != 0) {
                FieldWriter.addKind(builder, kind);
            }

            if (minIndex != 0) {
                int offsetMin = BufferTable.writeRecord(builder, minIndex, minValue);
                FieldWriter.addMin(builder, offsetMin);
            }

            if (maxIndex != 0) {
                int offsetMax = BufferTable.writeRecord(builder, maxIndex, maxValue);
                FieldWriter.addMax(builder, offsetMax);
            }

            // A negative count is dropped, the same as 0.
            if (count > 0) {
                FieldWriter.addCount(builder, count);
            }

            if (relationOffset != 0) {
                FieldWriter.addRelationOffset(builder, relationOffset);
            }

            if (enumValue != 0) {
                FieldWriter.addEnumValue(builder, enumValue);
            }

            if (extraOffset != 0) {
                FieldWriter.addExtraOffset(builder, extraOffset);
            }

            if (size != 0) {
                FieldWriter.addSize(builder, size);
            }

            return FieldWriter.endField(builder);
        }

        public FieldBuilder setRelationName(String relationName) {
            checkNotFinished();
            this.relationOffset = getBuilder().createString(relationName);
            return this;
        }

        public FieldBuilder setEnumValue(int enumValue) {
            checkNotFinished();
            this.enumValue = enumValue;
            return this;
        }

        public FieldBuilder setSize(int size) {
            checkNotFinished();
            this.size = size;
            return this;
        }

        /**
         * Writes a complete record at once, with slot 0 always set and each other slot set only
         * when its argument is non-null. The record's offset is kept in extraOffset for writeTo.
         * Calling this twice writes two records and keeps only the second offset.
         */
        public FieldBuilder setValues(long int0, @Nullable Long int1, @Nullable Long int2,
            @Nullable Integer short3, @Nullable Short byte4, @Nullable Float float5,
            @Nullable Long double6) {
            checkNotFinished();
            FlatBufferBuilder builder = getBuilder();

            FlatBufferRecord.startRecord(builder);
            FlatBufferRecord.addSlot0(builder, int0);

            if (int1 != null) {
                FlatBufferRecord.addSlot1(builder, int1);
            }

            if (int2 != null) {
                FlatBufferRecord.addSlot2(builder, int2);
            }

            if (short3 != null) {
                FlatBufferRecord.addSlot3(builder, short3);
            }

            if (byte4 != null) {
                FlatBufferRecord.addSlot4(builder, byte4);
            }

            if (float5 != null) {
                FlatBufferRecord.addSlot5(builder, float5);
            }

            if (double6 != null) {
                FlatBufferRecord.addSlot6(builder, double6);
            }

            extraOffset = FlatBufferRecord.endRecord(builder);
            return this;
        }

        public FieldBuilder setMin(int index, long version) {
            checkNotFinished();
            this.minIndex = index;
            this.minValue = version;
            return this;
        }

        public FieldBuilder setMax(int index, long max) {
            checkNotFinished();
            this.maxIndex = index;
            this.maxValue = max;
            return this;
        }

        public FieldBuilder setCount(int count) {
            checkNotFinished();
            this.count = count;
            return this;
        }

        /**
         * Creates the string immediately; writeTo adds its offset only when it is non-zero.
         */
        public FieldBuilder setKindName(String kind) {
            checkNotFinished();
            this.kind = getBuilder().createString(kind);
            return this;
        }
    }

    /**
     * Shared one-shot lifecycle: finish marks the builder done and runs writeTo, and setters call
     * checkNotFinished so that changes after finishing are reported.
     */
    public abstract static class BaseBuilder {
        public final FlatBufferBuilder builder;
        public boolean finished;

        public BaseBuilder(FlatBufferBuilder builder) {
            this.builder = builder;
        }

        /**
         * Reports through StateChecks.failIllegalState; this method itself does not return early
         * or skip anything.
         */
        public void checkNotFinished() {
            if (finished) {
                StateChecks.failIllegalState("Already finished");
            }
        }

        /**
         * Sets finished before writing, so a second finish on the same builder is reported.
         * Returns the table offset that writeTo produces.
         */
        public final int finish() {
            checkNotFinished();
            finished = true;
            return writeTo(getBuilder());
        }

        public FlatBufferBuilder getBuilder() {
            return builder;
        }

        public abstract int writeTo(FlatBufferBuilder builder);

    }
}

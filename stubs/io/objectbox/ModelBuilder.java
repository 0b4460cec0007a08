// A small in-memory replacement for ObjectBox (io.objectbox), used on Arm, where the registry serves no native library: the in-memory store keeps no serialized model, so the builder's calls record nothing.
package io.objectbox;

public class ModelBuilder {
    public void lastEntityId(int id, long uid) {
    }

    public void lastIndexId(int id, long uid) {
    }

    public void lastRelationId(int id, long uid) {
    }

    public EntityBuilder entity(String name) {
        return new EntityBuilder();
    }

    public byte[] build() {
        return new byte[0];
    }

    /** Builds an entity and, through property(...), its properties. */
    public static class EntityBuilder {
        public EntityBuilder id(int id, long uid) {
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            return this;
        }

        public EntityBuilder flags(int flags) {
            return this;
        }

        public EntityBuilder indexId(int id, long uid) {
            return this;
        }

        public EntityBuilder property(String name, int type) {
            return this;
        }

        public EntityBuilder property(String name, String targetEntityName, String virtualTarget, int type) {
            return this;
        }

        public void entityDone() {
        }
    }
}

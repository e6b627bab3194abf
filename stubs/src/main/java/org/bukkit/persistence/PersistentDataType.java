// Stand-in for the newer Bukkit API's persistent data types (the primitive ones that are used).
package org.bukkit.persistence;

public interface PersistentDataType<T, Z> {

    PersistentDataType<Byte, Byte> BYTE = new PrimitivePersistentDataType<>(Byte.class);
    PersistentDataType<String, String> STRING = new PrimitivePersistentDataType<>(String.class);

    Class<T> getPrimitiveType();

    Class<Z> getComplexType();

    /**
     * Unlike Bukkit, toPrimitive and fromPrimitive take no adapter context argument.
     */
    T toPrimitive(Z complex);

    Z fromPrimitive(T primitive);

    class PrimitivePersistentDataType<T> implements PersistentDataType<T, T> {

        private final Class<T> type;

        PrimitivePersistentDataType(Class<T> type) {
            this.type = type;
        }

        @Override
        public Class<T> getPrimitiveType() {
            return type;
        }

        @Override
        public Class<T> getComplexType() {
            return type;
        }

        @Override
        public T toPrimitive(T complex) {
            return complex;
        }

        @Override
        public T fromPrimitive(T primitive) {
            return primitive;
        }
    }
}

package unnamed;

public abstract class StateSlot {

    public static final EmptyStateSlot EMPTY = new EmptyStateSlot();

    public static StateSlot getInstance() {
        return EMPTY;
    }

    /**
     * Null-object slot: getState always returns SlotState.DEFAULT and setState discards its
     * argument, so EMPTY can be shared freely.
     */
    public static final class EmptyStateSlot extends StateSlot {
        public EmptyStateSlot() {
        }

        @Override
        public SlotState getState() {
            return SlotState.DEFAULT;
        }

        @Override
        public void setState(SlotState state) {
            // Ignored
        }
    }

    /**
     * @return the current state.
     */
    public abstract SlotState getState();

    /**
     * Set the current state.
     *
     * @param state the current state
     */
    public abstract void setState(SlotState state);

}

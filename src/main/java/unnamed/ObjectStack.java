package unnamed;

final public class ObjectStack {
    private Object[] items;
    private int top = -1;
    private int capacity = 1;

	/**
	 * The argument is ignored; capacity is always 1.
	 */
	public ObjectStack(int i) {
		this.capacity = 1;
		items = new Object[capacity];
	}

	/**
	 * Pop the top of the stack
	 */
	public final Object pop() {
        Object retValue = null;

        // Returns null when empty; the slot is cleared so the stack drops its reference.
        if (top >= 0) {
            retValue = items[top];
            items[top--] = null;
        }

        return retValue;
    }

	/**
	 * Push a new object onto the stack
	 * @param o object to add
	 */
	public final void push(Object o) {
		// A push onto a full stack is dropped without notice.
		if (this.top < this.capacity - 1) {
			items[++top] = o;
		}
	}
}

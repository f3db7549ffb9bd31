package me.goldze.mvvmhabit.binding.command;

/**
 * A view-model action bound to a view event (see the binding ViewAdapters); execute hands the
 * event's value to the consumer.
 */
public class BindingCommand<T> {
    private final BindingConsumer<T> consumer;

    public BindingCommand(BindingConsumer<T> consumer) {
        this.consumer = consumer;
    }

    public void execute(T parameter) {
        // A command built with a null consumer does nothing.
        if (consumer != null) {
            consumer.call(parameter);
        }
    }
}

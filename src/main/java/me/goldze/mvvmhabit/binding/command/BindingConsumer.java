package me.goldze.mvvmhabit.binding.command;

/** Receives the value a bound view hands to its BindingCommand. */
public interface BindingConsumer<T> {
    /**
     * Called once for each execute, with the value the view passed.
     */
    void call(T t);
}

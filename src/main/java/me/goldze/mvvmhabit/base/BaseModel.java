package me.goldze.mvvmhabit.base;

/**
 * Base of the data layer a view model works on (the app's repository).
 */
public class BaseModel {
}

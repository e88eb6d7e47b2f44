// Stand-in for the Google Mobile Ads object wrapper passed to its service.
package wrapper;

public final class ValueWrapper<T> {

    public final T value;

    public ValueWrapper(T value) {
        this.value = value;
    }
}

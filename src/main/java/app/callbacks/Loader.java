package app.callbacks;

/**
 * Интерфейс механизма загрузки данных.
 */
public interface Loader<T> {

    /**
     * Подписывает наблюдателя на загружаемые данные.
     */
    void subscribe(Observer<T> observer);

    /**
     * Принимает загруженные данные.
     */
    interface Observer<T> {

        /**
         * Receives the result of a load this observer subscribed to.
         */
        void deliver(LoadResult<T> delivery);
    }
}

// Stand-in for androidx.room:room-rxjava2 RxRoom: re-runs a query whenever Room reports a change to its tables.
package androidx.room;

import androidx.annotation.NonNull;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;
import java.util.Set;
import java.util.concurrent.Callable;

public class RxRoom {
    private static final Object TICK = new Object();

    /** Emits callable's result on subscribe and after each invalidation of tableNames; a null result is skipped. */
    public static <T> Observable<T> createObservable(RoomDatabase db, boolean inTransaction, String[] tableNames, Callable<T> callable) {
        Scheduler scheduler = Schedulers.from(inTransaction ? db.getTransactionExecutor() : db.getQueryExecutor());
        Observable<Object> ticks = Observable.create(emitter -> {
            InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(@NonNull Set<String> tables) {
                    emitter.onNext(TICK);
                }
            };
            db.getInvalidationTracker().addObserver(observer);
            emitter.setDisposable(Disposables.fromAction(() -> db.getInvalidationTracker().removeObserver(observer)));
            emitter.onNext(TICK);
        });
        return ticks.subscribeOn(scheduler).unsubscribeOn(scheduler).observeOn(scheduler)
                .flatMapMaybe(tick -> Maybe.fromCallable(callable));
    }
}

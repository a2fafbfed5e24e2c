/*
 * A dependency-injection factory whose create method builds one component chosen by kind, taking
 * its dependencies from the ButtonBarBinding container passed in. The static constants cover kinds
 * 0 to 7, and any other kind falls to the default branch. Some branches take a Provider instead of
 * an instance, so the dependency is resolved only when the component asks for it. Kind 4 also
 * starts a background cleaner thread, and kind 6 lazily creates a shared static cache under a
 * class lock.
 */
package components;

import mlkitoptions.Options;
import mlkitoptions.OptionsBuilder;
import mlkitoptions.ResultCache;

import components.Dependency;
import components.Factory;

import com.google.android.gms.internal.mlkit_common.zzmq;
import com.google.android.gms.internal.mlkit_common.zznb;

import container.ButtonBarBinding;

import home.HomeDataSource;
import home.LoadHomeDataUseCase;

import model.ModelManager;
import model.ModelInitializer;
import model.ModelOptions;
import model.ModelHandler;
import model.ReferenceCleaner;
import model.ReferenceHolder;

import modelstore.ModelStore;

import modelloader.ModelLoader;

import cleanup.CleanerTask;

import inject.Provider;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class ComponentFactory implements Factory {
    /**
     * Selects the branch in create and is fixed at construction.
     */
    public final int kind;
    /**
     * One shared factory per kind, so callers can register these constants instead of creating
     * instances.
     */
    public static final ComponentFactory zeroFactory = new ComponentFactory(0);
    public static final ComponentFactory oneFactory = new ComponentFactory(1);
    public static final ComponentFactory twoFactory = new ComponentFactory(2);
    public static final ComponentFactory threeFactory = new ComponentFactory(3);
    public static final ComponentFactory fourFactory = new ComponentFactory(4);
    public static final ComponentFactory fiveFactory = new ComponentFactory(5);

    public static final ComponentFactory sixFactory = new ComponentFactory(6);

    public static final ComponentFactory sevenFactory = new ComponentFactory(7);


    public ComponentFactory(int i) {
        this.kind = i;
    }

    /**
     * Returns a new object on every call, so any sharing of components is left to the container.
     */
    @Override // components.Factory
    public final Object create(ButtonBarBinding buttonBarBinding) {
        switch (this.kind) {
            case 0:
                ModelOptions options = (ModelOptions) buttonBarBinding.get(ModelOptions.class);
                return new ModelStore();
            case 1:
                return new ModelManager();
            case 2:
                // Collects every registered HomeDataSource into one set for the use case.
                Set<HomeDataSource> all = buttonBarBinding.getAll(Dependency.of(HomeDataSource.class));
                return new LoadHomeDataUseCase(all);
            case 3:
                // The Provider defers resolving ModelManager until the initializer asks for it.
                Provider<ModelManager> provider = buttonBarBinding.getProvider(ModelManager.class);
                return new ModelInitializer(provider);
            case 4:
                // Registers a cleaner for the holder itself in the holder's own reference set. It
                // then starts a daemon thread running CleanerTask on the same queue and set;
                // because it is a daemon, the thread does not keep the process alive. Each call
                // with this kind starts another such thread.
                ReferenceHolder referenceHolder = new ReferenceHolder();
                ReferenceQueue<Object> referenceQueue = referenceHolder.queue;
                Set<ReferenceCleaner> set = referenceHolder.refs;
                set.add(new ReferenceCleaner(referenceHolder, referenceQueue, set));
                CleanerTask cleanerTask = new CleanerTask(referenceQueue, false, set, 7);
                Thread thread = new Thread(cleanerTask, "MlKitCleaner");
                thread.setDaemon(true);
                thread.start();
                return referenceHolder;
            case 5:
                ReferenceHolder referenceHolder2 = (ReferenceHolder) buttonBarBinding.get(ReferenceHolder.class);
                return new ModelHandler();
            case 6:
                ModelOptions options2 = (ModelOptions) buttonBarBinding.get(ModelOptions.class);
                // Building the options and using the shared cache both hold the zznb class lock.
                // The inner block takes the same lock again, which Java permits because monitors
                // are reentrant.
                synchronized (zznb.class) {
                    OptionsBuilder optionsBuilder = new OptionsBuilder();
                    // ORing 1 here and 2 below sets the two low bits of flags; for example, 0
                    // becomes 1 and then 3.
                    optionsBuilder.flags = (byte) (1 | optionsBuilder.flags);

                    optionsBuilder.name = "common";

                    optionsBuilder.enabled = true;

                    optionsBuilder.flags = (byte) (2 | optionsBuilder.flags);
                    optionsBuilder.version = 1;
                    Options commonOptions = optionsBuilder.build();
                    synchronized (zznb.class) {
                        // The cache is created on first use and then shared through the static
                        // field.
                        if (zznb.a == null) {
                            zznb.a = new ResultCache(0);
                        }
                        // Looks up the entry for the "common" options; the result is not used here.
                        zzmq result = (zzmq) zznb.a.get(commonOptions);
                    }
                }
                return new ModelLoader(0);
            default:
                // Covers kind 7 and any other value; HomeDataSource receives a Provider for
                // ModelLoader rather than an instance.
                Provider<ModelLoader> provider2 = buttonBarBinding.getProvider(ModelLoader.class);
                return new HomeDataSource(provider2);
        }
    }
}

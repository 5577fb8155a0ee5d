/*
 * Sets up the application process: the default locale is applied before the base context is
 * attached, then onCreate builds the dependency graph, passes the injected socket factory to
 * CertificateUtils and registers the app as a process-lifecycle observer. The order in onCreate
 * matters, because sslSocketFactory is only usable after injection. The class also owns one
 * app-wide ViewModelStore.
 */
package io.norvaza.tvstartupshow

import android.content.Context
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.akexorcist.localizationactivity.ui.LocalizationApplication
import io.norvaza.core.certificate.CustomSSLSocketFactory
import io.norvaza.core.di.depsproviders.ApplicationTvProvider
import io.norvaza.core.di.depsproviders.TvApplication
import io.norvaza.core.utils.CertificateUtils
import io.norvaza.core.utils.LocaleUtils
import io.norvaza.tvstartupshow.di.injector.AppInjector
import java.util.Locale
import javax.inject.Inject

class StartupShowApp : LocalizationApplication(), ViewModelStoreOwner, TvApplication,
    LifecycleObserver {

    private val appViewModelStore: ViewModelStore by lazy {
        ViewModelStore()
    }

    @Inject
    lateinit var sslSocketFactory: CustomSSLSocketFactory

    override fun getDefaultLanguage(base: Context): Locale {
        return Locale.getDefault()
    }

    override fun getApplicationProvider(): ApplicationTvProvider {
        // Throws ClassCastException if the app component does not implement ApplicationTvProvider.
        return AppInjector.getAppComponent() as ApplicationTvProvider
    }

    override fun attachBaseContext(base: Context) {
        // Runs before super.attachBaseContext so the default is already set when the base context
        // is attached.
        LocaleUtils.setDefaultLocale(Locale.getDefault())
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        AppInjector.init(this)
        CertificateUtils.initSSL(sslSocketFactory)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * ViewModels kept here live as long as the process, not as long as an activity.
     */
    override val viewModelStore: ViewModelStore = appViewModelStore
}

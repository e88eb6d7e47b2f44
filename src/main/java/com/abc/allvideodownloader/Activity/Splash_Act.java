/*
 * Startup screen that fills the shared AdsManager fields, starts the Mobile Ads SDK and attaches a
 * value listener to the "V1" node of the default Realtime Database. All the work is in onCreate,
 * in that order. The ad setup runs under the setting manager's lock. Next, the database URL is
 * resolved and the instance's repo is created on first use. Last, a registration for "V1" is
 * recorded in the shared tracker and posted to the repo. SplashDataListener receives both the node
 * reference and this activity.
 */
package com.abc.allvideodownloader.Activity;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import adflags.AdFlags;
import adflags.Flag;
import adflags.FlagRegistry;
import adflags.MainThread;

import adinit.AdsInitListener;

import adtask.InitCallbackRunnable;

import base.ActivityBase;

import com.abc.allvideodownloader.AdsManager;
import com.abc.allvideodownloader.SplashDataListener;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.AdsSdkLoader;
import com.google.android.gms.internal.ads.InitializationCallback;
import com.google.android.gms.internal.ads.MobileAdsSettingManager;
import com.google.android.gms.internal.ads.FallbackInitializationStatus;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

import database.AddListenerTask;
import database.DatabaseComponent;
import database.DatabaseInstance;
import database.DatabaseSetupException;
import database.DbReference;

import dbcore.DatabaseRepo;
import dbcore.DbEventRegistration;
import dbcore.DbPath;
import dbcore.RegistrationTracker;
import dbcore.RepoFactory;
import dbcore.ValueListenerRegistration;

import dbutil.DbUtils;
import dbutil.ParsedDatabaseUrl;
import dbutil.PathValidator;

import app.click.ClickAction;

import java.util.ArrayList;
import java.util.List;

import logging.AdLog;

import query.QueryOptions;
import query.QuerySpecification;

import wrapper.ValueWrapper;

public class Splash_Act extends ActivityBase {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // AdsManager keeps these as static fields, so each launch of this screen replaces the
        // listener, preferences, config and analytics objects set by the previous one.
        AdsManager.adListener = new ClickAction(this);
        // Preferences and analytics are built from the application context, so these two static
        // fields hold no reference to this activity.
        AdsManager.prefs = new AdsManager.AdPreferences(getApplicationContext());
        AdsManager.config = new AdsManager.AdConfig();
        AdsManager.analytics = FirebaseAnalytics.getInstance(getApplicationContext());

        // Initialize the Mobile Ads SDK
        Context applicationContext = getApplicationContext();
        // A single shared listener instance; the branch below either queues it or calls it.
        AdsInitListener initListener = AdsInitListener.INSTANCE;
        MobileAdsSettingManager settingManager = MobileAdsSettingManager.getInstance();
        // Every branch runs under settingManager.lock, so only one caller can move isInitializing
        // from false to true and run the setup below.
        synchronized (settingManager.lock) {
            // Another caller has already started setup, so the listener is only added to the
            // manager's listener list.
            if (settingManager.isInitializing) {
                MobileAdsSettingManager.getInstance().listeners.add(initListener);
            } else if (settingManager.isInitialized) {
                // Setup has already finished, so the listener is called at once on this thread
                // with the stored status instead of being queued.
                initListener.onInitializationComplete(settingManager.getInitializationStatus());
            } else {
                // isInitializing is set and the listener queued before the context check, so a null
                // context throws with isInitializing already true.
                settingManager.isInitializing = true;
                MobileAdsSettingManager.getInstance().listeners.add(initListener);
                if (applicationContext == null) {
                    throw new IllegalArgumentException("Context cannot be null.");
                }
                try {
                    // The loader is created once, kept in a static field and reused by later
                    // setups.
                    if (AdsSdkLoader.instance == null) {
                        AdsSdkLoader.instance = new AdsSdkLoader(16);
                    }
                    AdsSdkLoader.instance.load(applicationContext, null);
                    // ensureService must run first, because every following call goes through
                    // settingManager.service.
                    settingManager.ensureService(applicationContext);
                    settingManager.service.setInitializationCallback(new InitializationCallback(settingManager));
                    settingManager.service.setAdapterCreator(new AdapterCreator());
                    settingManager.service.initialize();
                    settingManager.service.fetchAppSettings(null, new ValueWrapper<>(null));
                    // Flags must be initialised before the FlagRegistry lookup just below reads
                    // initializationEnabled.
                    AdFlags.init(applicationContext);
                    Flag<Boolean> initializationEnabled = AdFlags.initializationEnabled;
                    // The fallback runs only when the initializationEnabled flag is false and the version
                    // does not end in "0". The listener is then posted straight to the main
                    // thread.
                    if (!FlagRegistry.instance.values.get(initializationEnabled).booleanValue() && !settingManager.getVersionString().endsWith("0")) {
                        AdLog.info("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.initializationStatus = new FallbackInitializationStatus(settingManager);
                        // Because the callback is posted rather than called here, it runs only
                        // after the current main-thread work, including this onCreate, has
                        // finished and the lock is released.
                        MainThread.handler.post(new InitCallbackRunnable(settingManager, initListener));
                    }
                } catch (RemoteException e) {
                    // A remote failure is logged, not rethrown, so onCreate goes on to the
                    // database setup with isInitializing still true.
                    AdLog.error("MobileAdsSettingManager initialization failed", e);
                }
            }
        }

        // Resolve the Realtime Database instance of the default app
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        firebaseApp.checkNotDeleted();
        String databaseUrl = firebaseApp.options.databaseUrl;
        if (databaseUrl == null) {
            // Each read of the options is preceded by checkNotDeleted, so a deleted app fails
            // before any field is read.
            firebaseApp.checkNotDeleted();
            if (firebaseApp.options.projectId == null) {
                throw new DatabaseSetupException("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");
            }
            StringBuilder builder = new StringBuilder().append("https://");
            firebaseApp.checkNotDeleted();
            databaseUrl = builder.append(firebaseApp.options.projectId).append("-default-rtdb.firebaseio.com").toString();
        }
        DatabaseInstance database;
        // Looking up the instance for this URL is serialised across threads by the class lock.
        synchronized (DatabaseInstance.class) {
            // Rejects a URL given as an empty string in the options; a null one was already
            // replaced above.
            if (TextUtils.isEmpty(databaseUrl)) {
                throw new DatabaseSetupException("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
            }
            com.google.android.gms.common.internal.Preconditions.checkNotNull(firebaseApp, "Provided FirebaseApp must not be null.");
            firebaseApp.checkNotDeleted();
            DatabaseComponent component = firebaseApp.componentRuntime.get(DatabaseComponent.class);
            com.google.android.gms.common.internal.Preconditions.checkNotNull(component, "Firebase Database component is not present.");
            ParsedDatabaseUrl parsedUrl = DbUtils.parseUrl(databaseUrl);
            if (!parsedUrl.path.isEmpty()) {
                throw new DatabaseSetupException("Specified Database URL '" + databaseUrl
                        + "' is invalid. It should point to the root of a Firebase Database but it includes a path: "
                        + parsedUrl.path.toString());
            }
            database = component.get(parsedUrl.repoInfo);
        }
        // The repo is built lazily under the instance's own lock, so concurrent callers create it
        // at most once.
        synchronized (database) {
            if (database.repo == null) {
                database.repo = RepoFactory.create(database.repoInfo, database.config, database);
            }
        }

        // Listen for the value of the "V1" node
        DatabaseRepo repo = database.repo;
        DbPath rootPath = DbPath.EMPTY;
        QueryOptions defaultOptions = QueryOptions.DEFAULTS;
        // rootPath is DbPath.EMPTY, so this test takes the first branch and "V1" is validated as a
        // child of the root.
        if (rootPath.isEmpty()) {
            PathValidator.validateRootPath("V1");
        } else {
            PathValidator.validatePath("V1");
        }
        // The resulting path is /V1. Both the reference and the query specification below use it.
        DbPath childPath = rootPath.child(new DbPath("V1"));
        DbReference reference = new DbReference(repo, childPath);
        SplashDataListener dataListener = new SplashDataListener(reference, this);
        // The query is built from the reference's own params for the same path.
        ValueListenerRegistration registration = new ValueListenerRegistration(repo, dataListener, new QuerySpecification(childPath, reference.params));
        RegistrationTracker tracker = RegistrationTracker.INSTANCE;
        // The tracker map and the registration's owner change together under one lock, so no other
        // thread sees a half-recorded registration.
        synchronized (tracker.registrations) {
            List<DbEventRegistration> list = tracker.registrations.get(registration);
            // The first registration with this key gets a new list; later equal registrations are
            // appended to it.
            if (list == null) {
                list = new ArrayList<>();
                tracker.registrations.put(registration, list);
            }
            list.add(registration);
            // A non-default query is also indexed under the default-query registration for the
            // same path.
            if (!registration.getQuerySpec().isDefault()) {
                DbEventRegistration defaultRegistration = registration.forQuery(QuerySpecification.defaultAtPath(registration.getQuerySpec().path));
                List<DbEventRegistration> list2 = tracker.registrations.get(defaultRegistration);
                if (list2 == null) {
                    list2 = new ArrayList<>();
                    tracker.registrations.put(defaultRegistration, list2);
                }
                list2.add(registration);
            }
            // The registration is marked user-initiated and claimed by the tracker. The checks
            // throw if it was already removed or already has an owner.
            registration.userInitiated = true;
            DbUtils.check(!registration.isRemoved(), "");
            DbUtils.check(registration.owner == null, "");
            registration.owner = tracker;
        }
        // The listener is attached on the repo's own queue, so onCreate returns without waiting
        // for any data.
        repo.post(new AddListenerTask(reference, registration));
    }

}

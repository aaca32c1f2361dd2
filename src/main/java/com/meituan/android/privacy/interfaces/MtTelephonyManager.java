package com.meituan.android.privacy.interfaces;

import android.os.PersistableBundle;
import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Telephony access through the privacy layer: the TelephonyManager calls the SDKs make.
 */
public interface MtTelephonyManager {
    /**
     * Keyed by subscription id, as in TelephonyManager, where each value is a list of emergency
     * numbers.
     */
    Map getEmergencyNumberList();

    Map getEmergencyNumberList(int categories);

    List getAllCellInfo();

    /**
     * This is the one call here that TelephonyManager itself doesn't have.
     */
    String getAndroidId();

    int getCallState();

    PersistableBundle getCarrierConfig();

    CellLocation getCellLocation();

    int getDataActivity();

    int getDataNetworkType();

    int getDataState();

    /**
     * simSlotNumber picks the SIM slot, as in TelephonyManager.getDeviceId(int).
     */
    String getDeviceId(int simSlotNumber);

    String getDeviceId();

    String getDeviceSoftwareVersion();

    String[] getForbiddenPlmns();

    String getGroupIdLevel1();

    String getImei(int slotId);

    String getImei();

    String getLine1Number();

    String getMeid(int slotIndex);

    String getMeid();

    String getNai();

    List getNeighboringCellInfo();

    String getNetworkCountryIso();

    String getNetworkOperator();

    String getNetworkOperatorName();

    int getNetworkType();

    int getPhoneType();

    int getPreferredOpportunisticDataSubscription();

    String getSerial();

    ServiceState getServiceState();

    String getSimCountryIso();

    String getSimOperator();

    String getSimSerialNumber();

    int getSimState();

    String getSubscriberId();

    String getVisualVoicemailPackageName();

    String getVoiceMailAlphaTag();

    String getVoiceMailNumber();

    int getVoiceNetworkType();

    boolean isDataRoamingEnabled();

    /**
     * Returns an int, matching TelephonyManager, whose answer is one of its MULTISIM_ constants.
     */
    int isMultiSimSupported();

    boolean isNetworkRoaming();

    void listen(PhoneStateListener listener, int events);

    void listenLocationEvents(PhoneStateListener listener, int events);

    /**
     * The callback gets its answer on executor.
     */
    void requestCellInfoUpdate(Executor executor, TelephonyManager.CellInfoCallback callback);

    boolean doesSwitchMultiSimConfigTriggerReboot();
}

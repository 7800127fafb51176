package app.pipeline;

public class AccountModule {

    public void activateAccount() {
    }

    public void appendRecord() {
    }

    public void applySession() {
    }

    public void archiveAccount() {
    }

    public void auditAccount() {
    }

    public void bindAccount() {
    }

    public void blockAccount() {
    }

    public void changeEmail() {
    }

    public void checkAccess() {
    }

    public void checkAccount() {
    }

    public void checkExpiry() {
    }

    public void checkStatus() {
    }

    public void clearAccount() {
    }

    public void clearCache() {
    }

    public void clearSession() {
    }

    public void close() {
    }

    public void closeAccount() {
    }

    public void closeSession() {
    }

    public void createAccount() {
    }

    public void decodeProfile() {
    }

    public void deleteAccount() {
    }

    public void encodeProfile() {
    }

    public void exportAccount() {
    }

    public void fetchAccount() {
    }

    public void fetchBalance() {
    }

    public void finalizeAccount() {
    }

    public void grantAccess() {
    }

    public void hydrateProfile() {
    }

    public void inspectAccount() {
    }

    public void joinGroups() {
    }

    public void keyAccount() {
    }

    public void linkAccount() {
    }

    public void listAccounts() {
    }

    public void load() {
    }

    public void loadAccount() {
    }

    public void loadProfile() {
    }

    public void loadSession() {
    }

    public void lockAccount() {
    }

    public void login() {
    }

    public void loginAccount() {
    }

    public void logout() {
    }

    public void logoutAccount() {
    }

    public void mergeAccount() {
    }

    public void normalizeAccount() {
    }

    public void notifyAccount() {
    }

    public void notifyListeners() {
    }

    public void open() {
    }

    public void openSession() {
    }

    public void persist() {
    }

    public void prepare() {
    }

    public void profile() {
    }

    public void publish() {
    }

    public void queryAccount() {
    }

    public void reactivateAccount() {
    }

    public void readToken() {
    }

    public void refresh() {
    }

    public void refreshAccount() {
    }

    public void refreshSession() {
    }

    public void refreshToken() {
    }

    public void register() {
    }

    public void registerAccount() {
    }

    public void resetAccount() {
    }

    public void resetPassword() {
    }

    public void resolveRoles() {
    }

    public void revokeToken() {
    }

    public void save() {
    }

    public void saveAccount() {
    }

    public void saveProfile() {
    }

    public void saveSession() {
    }

    public void saveState() {
    }

    public void stepEight() {
    }

    public void stepFifteen() {
    }

    public void stepThree() {
    }

    public void stepTwelve() {
    }

    public void stepc() {
    }

    public void stepd() {
    }

    public void stepe() {
    }

    public void steph() {
    }

    public void stepi() {
    }

    public void stepj() {
    }

    public void stepk() {
    }

    public void stepo() {
    }

    public void stepp() {
    }

    public void stepq() {
    }

    public void store() {
    }

    public void storeToken() {
    }

    public void suspendAccount() {
    }

    public void sync() {
    }

    public void syncAccount() {
    }

    public void syncEighth() {
    }

    public void syncEleventh() {
    }

    public void syncFifth() {
    }

    public void syncFirst() {
    }

    public void syncNinth() {
    }

    public void syncProfile() {
    }

    public void syncSecond() {
    }

    public void syncSeventh() {
    }

    public void syncSixth() {
    }

    public void syncThirteenth() {
    }

    public void unlinkAccount() {
    }

    public void unlockAccount() {
    }

    public void updateAccount() {
    }

    public void updateProfile() {
    }

    public void updateSettings() {
    }

    public void validateAccount() {
    }

    public void validateSession() {
    }

    public void validateUser() {
    }

    public void verify() {
    }

    public void verifyAccount() {
    }
}

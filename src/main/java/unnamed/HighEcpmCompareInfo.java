package unnamed;

/** The backend's rule for comparing an ad's eCPM with the high-eCPM list (UserProfileData.highEcpmComparePre). */
public class HighEcpmCompareInfo {
}

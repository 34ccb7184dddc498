/*
 * Declares the lookup contract for ad loaders: storing and fetching an AdLoader by key, sub-key
 * and index, reading and listing TimedLoader sets, describing a slot, and merging another AdRecord
 * under a key.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * 广告查询接口
 */
public interface AdRecord {

  public void storeLoader(String key, AdLoader adLoader);

  public AdLoader obtainLoader(String key, String subKey, int index);

  public Set<TimedLoader> fetchRecords(String key);

  public Collection<? extends SortedSet<TimedLoader>> listAll();

  public String describeSlot(String key);

  public void merge(String key, AdRecord other);

  public Set<TimedLoader> queryRecords(String key, boolean flag);
}

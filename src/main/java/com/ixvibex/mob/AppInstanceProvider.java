/*
 * Supplies the module manager, storage config and file store as one instance each per process,
 * through InstanceProvider's static cache.
 */
package com.ixvibex.mob;

import com.ixvibex.mob.config.ContextConfig;
import com.ixvibex.mob.module.ModuleManager;
import com.ixvibex.mob.storage.FileStore;

public class AppInstanceProvider
  extends InstanceProvider
{
  public AppInstanceProvider(ABaseApplication application)
  {
    super(application);
  }
  
  /**
   * getOrCreateInstance calls this only on a cache miss. The param is ignored, and any class other
   * than these three returns null.
   */
  protected <T> T createInstance(Class<T> clazz, String param)
  {
    Object result = null;
    if (clazz == ModuleManager.class) {
      result = new ModuleManager(this.application);
    } else if (clazz == ContextConfig.class) {
      result = new ContextConfig();
    } else if (clazz == FileStore.class) {
      result = new FileStore(this.application);
    }
    return (T) result;
  }
  
  public ModuleManager getModuleManager()
  {
    return (ModuleManager)getInstance(ModuleManager.class);
  }
  
  public ContextConfig getStorageManager()
  {
    return (ContextConfig)getInstance(ContextConfig.class);
  }
  
  public FileStore getDataManager()
  {
    return (FileStore)getInstance(FileStore.class);
  }
}

// Stand-in for the app's API server: the list of its API areas.
package stubserver;

import stubserver.api.AppCenterArea;
import stubserver.api.AccountArea;
import stubserver.api.AchievementArea;
import stubserver.api.AppListArea;
import stubserver.api.CommunityArea;
import stubserver.api.CommunityPostArea;
import stubserver.api.ConfigArea;
import stubserver.api.DownloadArea;
import stubserver.api.HomeArea;
import stubserver.api.LayoutArea;
import stubserver.api.MessageArea;
import stubserver.api.MineArea;
import stubserver.api.SandboxArea;
import stubserver.api.SandboxCloudArea;
import stubserver.api.SandboxToolArea;
import stubserver.api.ShareArea;
import stubserver.api.StartArea;
import stubserver.api.StaticArea;
import stubserver.api.TradingArea;
import stubserver.api.UserArea;
import stubserver.api.WalletArea;
import stubserver.api.WebDiskArea;
import stubserver.api.WelfareArea;
import stubserver.api.WebArea;
import stubserver.api.GameLibraryArea;
import stubserver.api.AppMoreArea;
import stubserver.api.ForumArea;
import stubserver.api.ForumUserArea;
import stubserver.api.NewGameArea;
import stubserver.api.TopicArea;

/** Every API area the server answers. A part that adds endpoints adds its area class here, one line. */
public final class Areas {

    static final ApiArea[] ALL = {
            new StaticArea(),
            new ConfigArea(),
            new StartArea(),
            new UserArea(),
            new LayoutArea(),
            new AppListArea(),
            new HomeArea(),
            new SandboxArea(),
            new SandboxCloudArea(),
            new SandboxToolArea(),
            new CommunityArea(),
            new CommunityPostArea(),
            new MineArea(),
            new AppCenterArea(),
            new AccountArea(),
            new MessageArea(),
            new WalletArea(),
            new AchievementArea(),
            new DownloadArea(),
            new TradingArea(),
            new WelfareArea(),
            new WebDiskArea(),
            new WebArea(),
            new GameLibraryArea(),
            new AppMoreArea(),
            new ForumArea(),
            new ForumUserArea(),
            new TopicArea(),
            new NewGameArea(),
            new ShareArea(),
    };

    private Areas() {
    }
}

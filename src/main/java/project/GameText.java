/*
 * Holds every fixed string the game shows, in four arrays: menu labels, about-screen lines, shop
 * item names, and shop or event messages. Each array has a set of static int fields whose values
 * are the positions of its entries, so text is fetched as, for example,
 * messageTexts[noFundsText1]. Nothing here checks that an index matches its array. Inserting or
 * removing a string shifts every later entry, and each constant after it must then be renumbered
 * by hand. Many messages are split into a first and second line stored at consecutive indices.
 */
package project;

/**
 * Every member is static and text is read through the class name, e.g.
 * GameText.menuLabels[GameText.menuNewGame] gives "New Game".
 */
public final class GameText 
{           
  //Menu Labels
  public static int menuSoundToggle =0, menuNewGame=1, menuHelp=2, menuAbout=3, menuQuit=4;
  /**
   * Indices into menuLabels, 0 to 10 in array order. These are plain static ints, not final, so
   * they are not constant expressions and cannot be used as case labels in a switch.
   */
  public static int menuPause=5, menuContinue=6, menuMain=7, msgWin=8, msgBroke=9, msgConfirm=10;  
  /**
   * Eleven strings, one per index above. The last three (msgWin, msgBroke, msgConfirm) are whole
   * sentences rather than short menu entries.
   */
  public static final String[] menuLabels =
  {
    "Key * Toggles Sound", "New Game", "Help", "About", "Quit", "Pause", "Cont.", 
    "Menu", "You've Made It WOW!", "Oh No! You're Broke!", "Are You Sure?"
  };

  //About Texts
  public static int titleBandName=0, titleChartQuest=1, buildTypeLabel=2, copyrightLabel=3;
  /**
   * Indices into aboutTexts, 0 to 7, one per about-screen line in array order.
   */
  public static int publisherLabel=4, creditsLabel=5, websiteLabel=6, exitHintLabel=7;
  /**
   * The build-type string joins in DisplayConfig.deviceType when GameText is initialized, so it is
   * fixed from then on and does not follow later changes to that field.
   */
  public static final String[] aboutTexts =
  {
    "PIXEL TEMPO", "CHART QUEST", "UK v1.0 Build Type (" + DisplayConfig.deviceType + ")",
    "Copyright (c) 2008", "Handheld Games Co", "Thanks To Alex & Sam", 
    "www.chartgame.example", "Press SELECT To Exit"
  };

  //Shop Labels
  public static int shopLabel0=0, shopLabel1=1, shopLabel2=2, shopLabel3=3, shopLabel4=4; 
  /**
   * Indices into shopItemNames run 0 to 69 with no gaps. Index 14 is named shopBackLabel rather
   * than shopLabel14, so no shopLabel14 field exists.
   */
  public static int shopLabel5=5, shopLabel6=6, shopLabel7=7, shopLabel8=8, shopLabel9=9;
  /**
   * shopBackLabel (14) is "Go Back". It separates the heading entries 0 to 13 from the purchasable
   * entries that start at 15.
   */
  public static int shopLabel10=10, shopLabel11=11, shopLabel12=12, shopLabel13=13, shopBackLabel=14;
  public static int shopLabel15=15, shopLabel16=16, shopLabel17=17, shopLabel18=18, shopLabel19=19;
  public static int shopLabel20=20, shopLabel21=21, shopLabel22=22, shopLabel23=23, shopLabel24=24;
  public static int shopLabel25=25, shopLabel26=26, shopLabel27=27, shopLabel28=28, shopLabel29=29;
  /**
   * The price is only part of the display string, e.g. shopLabel17 reads "Laptop PC $695". This
   * class holds no numeric price, so editing a label changes only what is shown here.
   */
  public static int shopLabel30=30, shopLabel31=31, shopLabel32=32, shopLabel33=33, shopLabel34=34;
  public static int shopLabel35=35, shopLabel36=36, shopLabel37=37, shopLabel38=38, shopLabel39=39;
  /**
   * 40 and 41 are the hire headings, 42 to 46 are named promoters shown with a percentage, and 47
   * fires the current promoter.
   */
  public static int shopLabel40=40, shopLabel41=41, shopLabel42=42, shopLabel43=43, shopLabel44=44;
  /**
   * 48 to 52 are bandmembers shown with a price in thousands, and 53 fires the current bandmember.
   */
  public static int shopLabel45=45, shopLabel46=46, shopLabel47=47, shopLabel48=48, shopLabel49=49;
  /**
   * 54 to 62 cover promo CDs, the chart, and record labels; 57 to 60 are the four label names.
   */
  public static int shopLabel50=50, shopLabel51=51, shopLabel52=52, shopLabel53=53, shopLabel54=54;
  /**
   * 63 is the band break, and 64 to 69 are the luxury items up to "Private Jet $10M".
   */
  public static int shopLabel55=55, shopLabel56=56, shopLabel57=57, shopLabel58=58, shopLabel59=59;
  public static int shopLabel60=60, shopLabel61=61, shopLabel62=62, shopLabel63=63, shopLabel64=64;
  public static int shopLabel65=65, shopLabel66=66, shopLabel67=67, shopLabel68=68, shopLabel69=69;
  /**
   * Seventy strings in index order. Each must stay at the position its shopLabel constant names.
   */
  public static final String[] shopItemNames =
  {
    "The Music Shop", "Venues & Promoters Etc.", "Promo CD & Labels", "Holidays & Toys",
    "Band Rehearsal", "Quit Current Game", "Computers", "Keyboards & Synths", "Headphones",
    "Mixing Consoles", "Amplification", "Lighting", "Travel", "Merchandise",
    "Go Back", "Desktop PC Old $150", "Tower PC New $350", "Laptop PC $695", "Mini Keyboard $150",
    "Analogue Synth $950", "Workstation $2995", "Amateur $50", "Semi-Pro $175", "Pro Series $395",
    "8-Track Analogue $450", "16-Track Digital $1250", "32-Track Digital $3995", "250Watts $300",
    "1000Watts $2495", "10000Watts $5795", "Colour Spots $495", "Mega Strobe $795",
    "Laser Projector $4995","Secure Flightcases $5000", "Roadie Hire $15000", "Tour Truck $30000",
    "5000 Flyers $250", "2500 Posters $495", "250 T-Shirts $2995", "Play Venue", "Hire Promoter",
    "Hire Bandmember", "Hire Unreal Roy 50%", "Hire Sid Viscous 15%", "Hire Swervey Helen 25%",
    "Hire Crafty Kev 40%", "Hire Fred Digdance 30%", "Fire Current Promoter", "Hire Basic Tone $10K", 
    "Hire Sue Mee $15K",  "Hire Phat Psymon $25K",  "Hire Melody Mashup $35K", "Hire Filter Phil $50K",
    "Fire Current Bandmember", "Send Promo CD to Labels", "Record Labels", "Position in Music Chart",
    "Huge Hit Records", "Anthemic Discs", "Trance Recordings", "Dance Discs", "Start Own Label $250K",
    "Fire Current Label", "Band Break = $100 Min.", "Aquire Toys", "Own Studio $250K", "Sports Car $500K",
    "Mansion $2M", "Helicopter $3M", "Private Jet $10M"
  };

  //Shop Message Text
  public static int itemBoughtText=0, item01BoughtText=1, item02BoughtText=2, item03BoughtText=3, item04BoughtText=4;
  /**
   * Entry 0, "You buy this item and", is a lead-in line. Entries 1 to 24 each read as the line
   * that follows it for one purchase, e.g. item09BoughtText gives "you mix like a pro!".
   */
  public static int item05BoughtText=5, item06BoughtText=6, item07BoughtText=7, item08BoughtText=8, item09BoughtText=9;
  public static int item10BoughtText=10, item11BoughtText=11, item12BoughtText=12, item13BoughtText=13, item14BoughtText=14;
  public static int item15BoughtText=15, item16BoughtText=16, item17BoughtText=17, item18BoughtText=18, item19BoughtText=19;
  public static int item20BoughtText=20, item21BoughtText=21, item22BoughtText=22, item23BoughtText=23, item24BoughtText=24;
  /**
   * From 25 on, most names end in Text1 and Text2, marking the two lines of one message at
   * consecutive indices. For example, noFundsText1 (25) is "You don't have enough" and
   * noFundsText2 (26) is "Cash $ to buy this item".
   */
  public static int noFundsText1=25, noFundsText2=26, alreadyOwnedText1=27, alreadyOwnedText2=28, promoBookedText=29;
  /**
   * promoBookedText (29) is a shared first line, and promoAText to promoEText (30 to 34) are
   * alternative second lines. bandmemberBookedText (45) with bandmemberAText to bandmemberEText
   * (46 to 50) follows the same scheme.
   */
  public static int promoAText=30, promoBText=31, promoCText=32, promoDText=33, promoEText=34;
  public static int promoActiveText1=35, promoActiveText2=36, promoPenaltyText1=37, promoPenaltyText2=38, promoCancelledText1=39;
  public static int promoCancelledText2=40, noPromoText1=41, noPromoText2=42, promoUsedText1=43, promoUsedText2=44;
  public static int bandmemberBookedText=45, bandmemberAText=46, bandmemberBText=47, bandmemberCText=48, bandmemberDText=49;
  public static int bandmemberEText=50, bandmemberTooPoorText1=51, bandmemberTooPoorText2=52, bandmemberActiveText1=53, bandmemberActiveText2=54;
  public static int bandmemberQuitsText1=55, bandmemberQuitsText2=56, bandmemberCancelledText1=57, bandmemberCancelledText2=58, noBandmemberText1=59;
  public static int noBandmemberText2=60, bandmemberUsedText1=61, bandmemberUsedText2=62, newGameText1=63, newGameText2=64;
  /**
   * The venue1 to venue7 pairs run from 65 to 78. venue8Text1 and venue8Text2 sit at 164 and 165,
   * after the event messages, so the venue indices are not contiguous.
   */
  public static int venue1Text1=65, venue1Text2=66, venue2Text1=67, venue2Text2=68, venue3Text1=69;
  public static int venue3Text2=70, venue4Text1=71, venue4Text2=72, venue5Text1=73, venue5Text2=74;
  public static int venue6Text1=75, venue6Text2=76, venue7Text1=77, venue7Text2=78, gigPaidText1=79;
  /**
   * returnHintText (81) is a single line. Before it, each Text1 sits at an odd index; from
   * actionPaidText1 (82) onward, each Text1 sits at an even index.
   */
  public static int gigPaidText2=80, returnHintText=81, actionPaidText1=82, actionPaidText2=83, actionLockedText1=84;
  public static int actionLockedText2=85, labelSuesText1=86, labelSuesText2=87, labelOwnedText1=88, labelOwnedText2=89;
  public static int actionNoFundsText1=90, actionNoFundsText2=91, labelSignedText1=92, labelSignedText2=93, labelNotSignedText1=94;
  public static int labelNotSignedText2=95, labelEOwnedText1=96, labelEOwnedText2=97, labelENoFundsText1=98, labelENoFundsText2=99;
  public static int labelCancelledText1=100, labelCancelledText2=101, noLabelText1=102, noLabelText2=103, labelUsedText1=104;
  public static int labelUsedText2=105, chartShownText1=106, chartShownText2=107, noChartText1=108, noChartText2=109;
  public static int labelEBoughtText1=110, labelEBoughtText2=111, luxuryABoughtText1=112, luxuryABoughtText2=113, luxuryBBoughtText1=114;
  public static int luxuryBBoughtText2=115, luxuryCBoughtText1=116, luxuryCBoughtText2=117, luxuryDBoughtText1=118, luxuryDBoughtText2=119;
  public static int luxuryEBoughtText1=120, luxuryEBoughtText2=121, luxuryNoFundsText1=122, luxuryNoFundsText2=123, luxuryOwnedText1=124;
  /**
   * restText2 ends at 127. No field names 128 or 129, so the next named pair starts at 130.
   */
  public static int luxuryOwnedText2=125, restText1=126, restText2=127;
  //entries 128 and 129 are blank
  public static int needRehearsalText1=130, needRehearsalText2=131, venueTooSmallText1=132, venueTooSmallText2=133, cannotRehearseText1=134;
  /**
   * Entries 132 and 133 read "This promoter is not" / "interested in you yet!", and 134 and 135
   * read "You require a basic" / "Synth and Amp first!".
   */
  public static int cannotRehearseText2=135, rehearsingText1=136, rehearsingText2=137, gigLimitText1=138, gigLimitText2=139;
  /**
   * labelASignsText to labelDSignsText (140 to 147) follow the same order as the label names at
   * shopLabel57 to shopLabel60.
   */
  public static int labelASignsText1=140, labelASignsText2=141, labelBSignsText1=142, labelBSignsText2=143, labelCSignsText1=144;
  public static int labelCSignsText2=145, labelDSignsText1=146, labelDSignsText2=147, thiefText1=148, thiefText2=149;
  /**
   * The pairs from 148 to 163 describe losses of cash, fans, gear or flyers, each as a first and
   * second line.
   */
  public static int ampBlownText1=150, ampBlownText2=151, fansLeaveText1=152, fansLeaveText2=153, kevVanishedText1=154;
  public static int kevVanishedText2=155, flyersDumpedText1=156, flyersDumpedText2=157, sueMeeNoShowText1=158, sueMeeNoShowText2=159;
  public static int laserSuedText1=160, laserSuedText2=161, overBudgetText1=162, overBudgetText2=163, venue8Text1=164;
  public static int venue8Text2=165;
  /**
   * 166 strings at indices 0 to 165, including the two empty strings at 128 and 129.
   */
  public static final String[] messageTexts =
  {
    "You buy this item and", "mix a basic promo CD", "your composing improves", "can play venues easier",
    "you create better songs", "your soundscape widens", "compose hit material", "rehearsing improves",
    "it improves your mix", "you mix like a pro!", "your sound is better", "sound improves further",
    "you sound professional", "venues offered improve", "attract more fans", "aquire superclub sound",
    "put on a better show", "attract hardcore fans", "fans love your shows!", "your gear is now secure",
    "can play live gigs more", "can reach better venues", "you attract somes fans", "attract even more fans",
    "have more faithful fans", "You don't have enough", "Cash $ to buy this item", "You already own this?",
    "Choose another item", "You hire this promoter", "who supplies a Computer", "who gets you more Fans",
    "who gives you some Cash", "who gets you a 250W Amp", "who prints your Flyers", "You already have this",
    "promoter for the band?", "Hiring a 2nd Promoter", "causes the 1st to sue!", "Your Promoter quits the",
    "band taking a $200 fee!", "You don't currently", "have a promoter?", "This promoter won't", 
    "work with you anymore!", "You hire the bandmember", "and see how you get on", "and your image improves",
    "who is good all round", "who attracts more fans", "& performance improves", "Not enough Cash $ to",
    "hire this bandmember!", "You already have this", "bandmember in the band?", "The other bandmember is",
    "unhappy and quits!", "You fire your extra", "bandmember who leaves!", "You don't currently", 
    "have a new bandmember?", "This bandmember refuses", "to join your band now!", "Save up to buy a Synth",
    "and Amp by Busking!", "Better venues require", "a Promoter and Flyers", "Flyers attract fans to",
    "the Underground Club", "Record labels begin", "to show some interest!", "The bigger soundsystem",
    "gets you larger venues", "The band has made great", "progress so keep going!", "Your Arena appearance",
    "increases record sales", "You've reached the best", "live Superclub venues!","You've made this much",
    "extra cash to spend!", "Press SELECT To Return", "You send the CD for $10","and hope for the best!?",
    "You need a computer to", "make your band Promo CD", "You're already signed!?", "Current label sues 25K!",
    "You don't need to as", "you own your own label!", "You don't have enough", "spare cash to do this!",
    "The band is currently", "signed to this label", "The band is not signed", "to this recording label",
    "You have your own cool", "music recording label!", "You don't own your own", "recording label yet",
    "You fire your current", "recording label!", "You're not signed to", "to a recording label",
    "This label refuses to", "sign your band now!", "Your single has reached", "this chart position",
    "You don't have a single", "in the music charts?", "You've managed to buy", "your own record label!",
    "You create your own", "pro recording studio!", "You buy the limited", "edition sports car!",
    "The Mansion house is", "is a sound investment!", "The helicopter allows", "quick and easy travel!",
    "The band have made it","to superstardom WOW!", "Not enough Cash $ to", "buy this luxury item!",
    "You've already bought", "this luxury item!?", "The band take a break", "and return well rested!",
    "", "", "You need to rehearse", "before playing live!", "This promoter is not", 
    "interested in you yet!", "You require a basic", "Synth and Amp first!", "The band rehearse and",
    "are ready to play live", "The band are exhausted", "and need a good rest!", "Huge Hit records sign",
    "the bands new tracks!", "Anthemic Discs love", "and sign your music!", "Trance recordings are",
    "keen to get you No.1", "Dance Discs sign you", "in a media frenzy!", "A thief steals some of", 
    "your Cash & runs off!", "The 250W Amplifier you", "were given blows up!?", "Some of your Fans get", 
    "get bored and leave!", "Craft Kev has vanished", "with lots of your Cash", "All your flyers were",
    "dumped in a river!?", "Bandmember Sue Mee","fails to turn up!?", "The Laser flash blinds",    
    "a Fan who sues $10M!!!", "Obsessed by fame your", "shows go over budget!", "Can you aquire it ALL",
    "to make it to the top?"
  };
}

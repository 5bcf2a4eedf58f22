-- Sound-clip catalogue: the "sounds" asset that SoundsDatabaseHelper (SplashSyncPresenter) and the
-- keyboard's GaltenoDatabase copy into databases/sounds. Tables and columns are the ones their queries read;
-- the ids are primary keys so that the sync's CONFLICT_REPLACE inserts replace rows. gender: 1 male, 2 female.
-- searchTags wrap each tag in semicolons (searchSounds matches '%;tag;%'); the quick-blab tags are lol,
-- love, hello, morning and night. Clips and icons are served by the stand-in server under media.example.
-- Rebuild the binary asset from this file (in src/main/assets):
--   rm -f sounds && python3 -c "import sqlite3; c = sqlite3.connect('sounds'); c.executescript(open('sounds.sql').read()); c.commit()"
PRAGMA page_size = 1024;
PRAGMA user_version = 1;
CREATE TABLE android_metadata (locale TEXT DEFAULT 'en_US');
INSERT INTO android_metadata VALUES ('en_US');
CREATE TABLE Categories (categoryId INTEGER PRIMARY KEY, name TEXT, description TEXT, iconPath TEXT, orderNum INTEGER);
CREATE TABLE subcategories (subCategoryId INTEGER PRIMARY KEY, categoryId INTEGER, name TEXT, description TEXT,
    iconPath TEXT, orderNum INTEGER);
CREATE TABLE soundstable (soundId INTEGER PRIMARY KEY, categoryId INTEGER, subCategoryId INTEGER, name TEXT,
    description TEXT, soundPath TEXT, imagePath TEXT, gender INTEGER, searchTags TEXT, subcategoryName TEXT,
    ageLimit TEXT);

INSERT INTO Categories VALUES (1, 'Greetings', 'Say hello and goodbye', 'http://media.example/sounds/icons/category1.png', 1);
INSERT INTO Categories VALUES (2, 'Feelings', 'Love, laughs and moods', 'http://media.example/sounds/icons/category2.png', 2);
INSERT INTO Categories VALUES (3, 'Fun', 'Cheers and surprises', 'http://media.example/sounds/icons/category3.png', 3);
INSERT INTO subcategories VALUES (11, 1, 'Hello', 'Hi there', 'http://media.example/sounds/icons/subcategory11.png', 1);
INSERT INTO subcategories VALUES (12, 1, 'Good morning', 'Start the day', 'http://media.example/sounds/icons/subcategory12.png', 2);
INSERT INTO subcategories VALUES (13, 1, 'Good night', 'End the day', 'http://media.example/sounds/icons/subcategory13.png', 3);
INSERT INTO subcategories VALUES (21, 2, 'Love', 'Sweet words', 'http://media.example/sounds/icons/subcategory21.png', 1);
INSERT INTO subcategories VALUES (22, 2, 'Laugh', 'Ha ha ha', 'http://media.example/sounds/icons/subcategory22.png', 2);
INSERT INTO subcategories VALUES (31, 3, 'Wow', 'Surprise', 'http://media.example/sounds/icons/subcategory31.png', 1);
INSERT INTO subcategories VALUES (32, 3, 'Party', 'Cheers', 'http://media.example/sounds/icons/subcategory32.png', 2);
INSERT INTO soundstable VALUES (101, 1, 11, 'Hello there', 'Hi there', 'http://media.example/sounds/clip101.mp3', 'http://media.example/sounds/icons/subcategory11.png', 1, ';hello;hi;greeting;', 'Hello', '0');
INSERT INTO soundstable VALUES (102, 1, 11, 'Hello there', 'Hi there', 'http://media.example/sounds/clip102.mp3', 'http://media.example/sounds/icons/subcategory11.png', 2, ';hello;hi;greeting;', 'Hello', '0');
INSERT INTO soundstable VALUES (103, 1, 12, 'Good morning', 'Start the day', 'http://media.example/sounds/clip103.mp3', 'http://media.example/sounds/icons/subcategory12.png', 1, ';morning;good morning;greeting;', 'Good morning', '0');
INSERT INTO soundstable VALUES (104, 1, 12, 'Good morning', 'Start the day', 'http://media.example/sounds/clip104.mp3', 'http://media.example/sounds/icons/subcategory12.png', 2, ';morning;good morning;greeting;', 'Good morning', '0');
INSERT INTO soundstable VALUES (105, 1, 13, 'Good night', 'End the day', 'http://media.example/sounds/clip105.mp3', 'http://media.example/sounds/icons/subcategory13.png', 1, ';night;good night;sleep;', 'Good night', '0');
INSERT INTO soundstable VALUES (106, 1, 13, 'Good night', 'End the day', 'http://media.example/sounds/clip106.mp3', 'http://media.example/sounds/icons/subcategory13.png', 2, ';night;good night;sleep;', 'Good night', '0');
INSERT INTO soundstable VALUES (107, 2, 21, 'Love you', 'Sweet words', 'http://media.example/sounds/clip107.mp3', 'http://media.example/sounds/icons/subcategory21.png', 1, ';love;heart;', 'Love', '0');
INSERT INTO soundstable VALUES (108, 2, 21, 'Love you', 'Sweet words', 'http://media.example/sounds/clip108.mp3', 'http://media.example/sounds/icons/subcategory21.png', 2, ';love;heart;', 'Love', '0');
INSERT INTO soundstable VALUES (109, 2, 22, 'LOL', 'Ha ha ha', 'http://media.example/sounds/clip109.mp3', 'http://media.example/sounds/icons/subcategory22.png', 1, ';lol;laugh;funny;', 'Laugh', '0');
INSERT INTO soundstable VALUES (110, 2, 22, 'LOL', 'Ha ha ha', 'http://media.example/sounds/clip110.mp3', 'http://media.example/sounds/icons/subcategory22.png', 2, ';lol;laugh;funny;', 'Laugh', '0');
INSERT INTO soundstable VALUES (111, 3, 31, 'Wow', 'Surprise', 'http://media.example/sounds/clip111.mp3', 'http://media.example/sounds/icons/subcategory31.png', 1, ';wow;surprise;', 'Wow', '0');
INSERT INTO soundstable VALUES (112, 3, 31, 'Wow', 'Surprise', 'http://media.example/sounds/clip112.mp3', 'http://media.example/sounds/icons/subcategory31.png', 2, ';wow;surprise;', 'Wow', '0');
INSERT INTO soundstable VALUES (113, 3, 32, 'Party time', 'Cheers', 'http://media.example/sounds/clip113.mp3', 'http://media.example/sounds/icons/subcategory32.png', 1, ';party;cheers;yay;', 'Party', '0');
INSERT INTO soundstable VALUES (114, 3, 32, 'Party time', 'Cheers', 'http://media.example/sounds/clip114.mp3', 'http://media.example/sounds/icons/subcategory32.png', 2, ';party;cheers;yay;', 'Party', '0');

-- Config for Debian's prosody, the real XMPP server the app's chat talks to (not a stand-in).
-- One virtual host, the app's XMPP domain (XmppConnectionManager.domain), listening on 127.0.0.1
-- without TLS, as the app's connection is set up; a MUC component at the name the app gives its
-- group rooms ("conference." + domain); in-band registration, through which the app makes its
-- chat account when it signs in or up. Accounts, rosters, offline messages and rooms are kept in memory, like
-- the stand-in backend's users. Start: prosody -F --config stubs/xmpp/prosody.cfg.lua
-- The pid file (and the data path prosody insists on) go under $GALTENO_XMPP_DIR, /tmp/galteno-xmpp by default.

local dir = ENV_GALTENO_XMPP_DIR or "/tmp/galteno-xmpp"
data_path = dir
pidfile = dir .. "/prosody.pid"
certificates = dir
run_as_root = true
log = { info = "*console" }

interfaces = { "127.0.0.1" }
c2s_ports = { 5222 }
s2s_ports = { }
modules_disabled = { "s2s" }
modules_enabled = { "roster", "saslauth", "disco", "register", "ping", "offline" }

storage = "memory"
authentication = "internal_hashed"
c2s_require_encryption = false
allow_unencrypted_plain_auth = true
allow_registration = true

VirtualHost "chat.example"

Component "conference.chat.example" "muc"
	muc_room_locking = false
	muc_room_default_persistent = true
